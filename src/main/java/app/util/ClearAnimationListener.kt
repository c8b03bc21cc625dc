/*
 * Clears the view's animation once it ends, so the view drops the finished Animation object.
 */
package app.util

import android.view.View
import android.view.animation.Animation

class ClearAnimationListener(val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {}

}
