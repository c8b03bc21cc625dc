/*
 * Toggles a DropDownView between expanded and collapsed. Each click flips the view's isExpanded
 * flag, turns its arrow icon half a turn and calls applySelectedState with the new state. All
 * state lives on the DropDownView, and the listener only reads and writes it.
 */
package app.ui.list

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import com.talravel.aihuo.widget.DropDownView

class DropDownClickListener(private val dropDown: DropDownView) : View.OnClickListener {
    /**
     * Set by DropDownView only while clickToDrop is true; each click toggles isExpanded.
     */
    override  fun onClick(v: View?) {

        with(dropDown) {
            if (!isExpanded){
                if (!isExpanded){
                    isExpanded = true

                    // Expanding turns the arrow from 360 to 180 degrees, and collapsing turns it
                    // back from 180 to 360, so the two animations mirror each other.
                    rotateArrow(mTvDropDown, mIvDropDown, 360f, 180f)
                    applySelectedState(true)
                }



            } else {
                if (isExpanded){
                    isExpanded = false

                    rotateArrow(mTvDropDown, mIvDropDown, 180f, 360f)
                    applySelectedState(false)
                }
            }
        }

    }

    // 箭头旋转动画，停留在结束角度
    private fun rotateArrow(title: TextView, arrow: View, fromDegrees: Float, toDegrees: Float) {
        // Pivoting at 0.5 of the view's own size rotates the arrow about its centre. fillAfter
        // keeps it at the end angle after the animation.
        val animation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 300L
        animation.fillAfter = true
        arrow.startAnimation(animation)
    }
}
