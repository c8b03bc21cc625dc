/*
 * Center-crops a Glide bitmap to the requested size, then redraws it into a pooled bitmap with
 * corners rounded by roundingRadius. A source whose config differs from CropPaints.alphaSafeConfig
 * is copied first and the copy returned to the pool; drawing holds the CropPaints.drawLock shared
 * with CircleCropTransform.
 */
package app.util

import app.ui.statusbar.CropPaints
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.util.Preconditions
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader

/**
 *  圆角加载
 */
class RoundedCornersTransform(@JvmField var roundingRadius: Int): CenterCrop() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val transform = super.transform(pool, toTransform, outWidth, outHeight)
        // Checked after the crop, so a radius of zero or less throws IllegalArgumentException only
        // once super.transform has already run.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.")
        val outConfig = CropPaints.alphaSafeConfig(transform)

        val isSameConfig = outConfig.equals(transform.config)
        // When the config differs, the image is drawn into a temporary copy, which is passed to
        // pool.put once drawing ends.
        val toRound = if (isSameConfig) {
            transform
        } else {
            pool.get(transform.width, transform.height, outConfig).apply {
                Canvas(this).drawBitmap(transform, 0f, 0f, null)
            }
        }

        val out = pool.get(toRound.width, toRound.height, outConfig).apply {
            this.setHasAlpha(true)
        }
        // CLAMP stretches edge pixels beyond the image, but the rounded rectangle equals the
        // bitmap bounds, so only the image itself is sampled.
        val bitmapShader = BitmapShader(toRound, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val shaderPaint = Paint().apply {
            isAntiAlias = true
            shader = bitmapShader
        }
        val rect = RectF(0f, 0f, out.width.toFloat(), out.height.toFloat())
        CropPaints.drawLock.lock()
        try {
            Canvas(out).apply {
                // Clearing first leaves the corners outside the rounded rectangle transparent even
                // if the pooled bitmap held old pixels.
                drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                drawRoundRect(rect, roundingRadius.toFloat(), roundingRadius.toFloat(), shaderPaint)
                setBitmap(null)
            }
        } finally {
            CropPaints.drawLock.unlock() // 一定记得在代码逻辑异常时也进行调用，同时，更不能把这个方法加进try体内
        }

        if (!toRound.equals(transform)) {
            pool.put(toRound)
        }
        return out
    }
}
