/*
 * Cuts a Glide bitmap into a circle: the source is scaled to cover a square of the smaller
 * requested side, centered, drawn over a circular mask and outlined with a border. A source whose
 * config differs from CropPaints.alphaSafeConfig is first copied into a pooled bitmap of that
 * config, and that copy goes back to the pool afterwards. Drawing holds CropPaints.drawLock, which
 * RoundedCornersTransform also holds while it draws.
 */
package app.util

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import app.ui.statusbar.CropPaints
import java.security.MessageDigest

class CircleCropTransform : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val diameter = Math.min(outWidth, outHeight)

        val size = diameter.toFloat()

        val radius = size / 2f

        val width = toTransform.width
        val height = toTransform.height

        val scaleX = size / width
        val scaleY = size / height
        // The larger scale makes the image cover the whole circle; for a 100x80 request and a
        // 160x120 source, diameter is 80 and max(0.5, 0.667) scales it to 106.7x80, so left is
        // -13.3 and top is 0, cropping both sides evenly.
        val maxScale = Math.max(scaleX, scaleY)

        val scaledWidth = maxScale * width
        val scaledHeight = maxScale * height
        val left = (size - scaledWidth) / 2f
        val top = (size - scaledHeight) / 2f

        val destRect = RectF(left, top, scaledWidth + left, scaledHeight + top)
        val config = CropPaints.alphaSafeConfig(toTransform)
        val isSameConfig = config.equals(toTransform.config)

        val toCrop = if (isSameConfig) {
            toTransform
        } else {
            pool.get(toTransform.width, toTransform.height, config).apply {
                Canvas(this).drawBitmap(toTransform, 0f, 0f, null)
            }
        }

        val resultConfig = CropPaints.alphaSafeConfig(toTransform)
        val result = pool.get(diameter, diameter, resultConfig).apply {
            this.setHasAlpha(true)
        }

        CropPaints.drawLock.lock()
        try {
            val canvas = Canvas(result)
            canvas.drawCircle(radius, radius, radius, CropPaints.circleMaskPaint)
            canvas.drawBitmap(toCrop, null, destRect, CropPaints.defaultPaint)
            // The border radius is one pixel smaller than the mask radius so the ring sits inside
            // the bitmap edge.
            canvas.drawCircle(radius, radius, radius - 1, CropPaints.circleBorderPaint)
            canvas.setBitmap(null)
        } finally {
            CropPaints.drawLock.unlock() // 一定记得在代码逻辑异常时也进行调用，同时，更不能把这个方法加进try体内
        }

        // A temporary copy is passed to pool.put; the caller's bitmap is not.
        if (!toCrop.equals(toTransform)) {
            pool.put(toCrop)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransform
    }

    override fun hashCode(): Int {
        return 1101716364
    }

    /**
     * Every instance writes the same ID bytes, in line with equals treating all instances as
     * equal, so cached results are shared between instances.
     */
    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(ID)
    }

    companion object {

        @JvmField
        val ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1"
            .toByteArray(Key.CHARSET)
    }
}
