/*
 * Drives the code button's countdown on LoginMainActivity. Each tick writes the remaining seconds
 * into mTvGetCode. When it finishes, it restores the label, cancels the timer stored on the
 * activity, clears the activity's counting flag and calls updateGetCodeButton.
 */
package app.login.listener

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity

/**
 * 验证码 count down
 */
class CodeCountDownTimer(
    private val activity : LoginMainActivity,
    millisInFuture: Long, countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        activity.findViewById<TextView>(R.id.mTvGetCode).text = activity.getString(R.string.get_code)
        activity.countDownTimer?.cancel()
        activity.counting = false
        activity.updateGetCodeButton()
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,400 ms left shows as 59s.
        val secondsRemaining = millisUntilFinished / 1000
        activity.findViewById<TextView>(R.id.mTvGetCode).text = "重新获取 ${secondsRemaining}s"
    }
}
