/*
 * Feeds each animation frame's value, which must be a Float, to the sheet layout as its progress.
 */
package app.sheet

import android.animation.ValueAnimator
import com.lorvotro.bottomsheetlayout.BottomSheetLayout

class SheetHeightListener(private val sheetLayout: BottomSheetLayout) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		val progress = animation.animatedValue as Float
		sheetLayout.applyProgress(progress)
	}
}
