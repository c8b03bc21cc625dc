/*
 * Feeds each animated value into the bottom sheet's progress. The animator must produce Float
 * values, or the cast throws.
 */
package app.ui.tab

import android.animation.ValueAnimator
import com.talravel.aidata.common.widget.BottomSheetView

class SheetAnimatorListener(val sheet: BottomSheetView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        sheet.setProgress(animator.animatedValue as Float)
    }

}
