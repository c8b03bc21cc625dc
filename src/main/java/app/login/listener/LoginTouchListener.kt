/*
 * Touch handler that opens the about dialog on a tap or on an upward drag of more than 30 px.
 */
package app.login.listener

import android.view.MotionEvent
import android.view.View
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity

class LoginTouchListener(private val activity : LoginMainActivity) : View.OnTouchListener{

    /**
     * Y position of the last ACTION_DOWN, in view pixels.
     */
    private var mTouchStartY: Float = 0f
    /**
     * True when the latest move was more than 30 px from the start in either direction; each move
     * overwrites it.
     */
    private var mMoving = false

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchStartY = event.y
                mMoving = false
                // Consuming DOWN is what makes the view receive the later MOVE and UP events.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                mMoving = Math.abs(mTouchStartY - event.y) > 30
                // Only an upward drag counts. Starting at 400 and moving to 360 gives 40 > 30 and
                // shows the dialog, while moving to 440 sets mMoving but shows nothing.
                if (mTouchStartY - event.y > 30) {
                    LoginMainActivity.showAboutDialog(activity)
                    return true
                }
                return false
            }
            MotionEvent.ACTION_UP -> {
                // A tap is an UP whose latest move stayed within 30 px.
                if (!mMoving) {
                    LoginMainActivity.showAboutDialog(activity)
                }
                return true
            }
        }
        return false
    }
}
