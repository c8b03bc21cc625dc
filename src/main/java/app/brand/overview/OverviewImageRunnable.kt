/*
 * Resizes and crops the header background. It snapshots mIvBg, sizes the view to the screen width
 * with a height scaled by the snapshot's aspect ratio minus the title area, then shows the
 * snapshot with that title area cut off its top. Finally it asks the AppBarLayout to lay out
 * again.
 */
package app.brand.overview

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aihuo.R
import app.ui.statusbar.StatusBarUtils
import app.util.AppUtils

class OverviewImageRunnable(
    private val fragment: BaseTrendFragment<*>,
) : Runnable {
    override fun run() {
        val bitmap = fragment.view!!.findViewById<ImageView>(R.id.mIvBg).drawToBitmap(Bitmap.Config.ARGB_8888)
        val h = bitmap.height
        val w = bitmap.width
        // Integer math: a 750x600 snapshot on a screen 1080 pixels wide gives 600*1080/750 = 864.
        val heightOriginal = h * AppUtils.getScreenWidth() / w
        // The title area is 48dp plus the status bar; at 3x density with a 72px status bar that is
        // 144 + 72 = 216, so the view height becomes 864 - 216 = 648.
        val heightSafe = AppUtils.dpToPx(48f) +
            StatusBarUtils.getStatusBarHeight(fragment.requireContext())
        val realHeightOriginal = heightOriginal - heightSafe
        fragment.view!!.findViewById<ImageView>(R.id.mIvBg).run {
            layoutParams.apply {
                height = realHeightOriginal
                width = AppUtils.getScreenWidth()
            }
        }
        Log.d("getTopHeight", heightSafe.toString())
        val viewImageView = fragment.view!!.findViewById<ImageView>(R.id.mIvBg)

        // Cut the title bar height off the top of the bitmap
        viewImageView.let {
            if (bitmap.height > 0 && heightSafe > 0) {
                // topSafe is always 0, so the crop starts at row bottomSafe, which is heightSafe
                // capped at the bitmap height; a 600-row bitmap with 216 cut keeps rows 216 to
                // 599.
                val topSafe = 0.coerceAtMost(bitmap.height)
                val bottomSafe =
                    (topSafe + heightSafe).coerceAtMost(bitmap.height)
                // When nothing would be left below the title bar, the whole bitmap is kept.
                val height =
                    (bitmap.height - bottomSafe).takeIf {
                        it > 0
                    } ?: bitmap.height
                if (bitmap.height - bottomSafe <= 0) {
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, height)
                } else {
                    Bitmap.createBitmap(
                        bitmap,
                        0,
                        bottomSafe,
                        bitmap.width,
                        bitmap.height - bottomSafe,
                    )
                }
            } else {
                bitmap
            }
        }.let {
            viewImageView.setImageBitmap(
                it,
            )
        }
        // The layout params were changed in place, so this request is what applies the new size.
        fragment.view!!.findViewById<AppBarLayout>(R.id.mAbl).requestLayout()
    }
}
