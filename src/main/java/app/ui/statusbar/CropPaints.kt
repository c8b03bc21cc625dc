package app.ui.statusbar

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Paints and lock shared by the crop transforms (CircleCropTransform, RoundedCornersTransform).
 */
object CropPaints {

    private const val PAINT_FLAGS = Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG

    /** Draws the bitmap only where the circle mask was drawn (SRC_IN). */
    val defaultPaint = Paint(PAINT_FLAGS).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    val circleMaskPaint = Paint(PAINT_FLAGS or Paint.ANTI_ALIAS_FLAG)

    /** The thin ring drawn over the edge of the circle. */
    val circleBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.WHITE
    }

    /** Canvas drawing on bitmaps is serialised through this lock. */
    val drawLock: Lock = ReentrantLock()

    /** RGBA_F16 stays as it is; every other config becomes ARGB_8888, which keeps alpha. */
    fun alphaSafeConfig(bitmap: Bitmap): Bitmap.Config =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config == Bitmap.Config.RGBA_F16) {
            Bitmap.Config.RGBA_F16
        } else {
            Bitmap.Config.ARGB_8888
        }
}
