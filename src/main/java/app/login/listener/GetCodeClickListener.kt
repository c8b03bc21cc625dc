/*
 * Click handler for the code button. It disables the clicked view, marks the activity as counting
 * and starts a 60-second timer that ticks every second. It then sends the trimmed phone number to
 * sendLoginCode through the presenter.
 */
package app.login.listener

import android.view.View
import com.talravel.aidata.common.widget.CloseEditText
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import app.login.observer.ErrorResponseObserver
import app.util.ResponseTransformer

/**
 * 获取验证码的按钮点击监听
 */
class GetCodeClickListener(private val activity : LoginMainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.apply {
            // The clicked view must not be null; the !! operator throws otherwise.
            v!!.isEnabled = false
            counting = true

            // The timer is stored on the activity so CodeCountDownTimer.onFinish can cancel it. It
            // starts before the request is sent, so it runs whatever the request's outcome.
            countDownTimer = CodeCountDownTimer(this,  60 * 1000,  1000).apply {
                start()
            }

            val phone = findViewById<CloseEditText>(R.id.mEtPhone).text.toString().trim()
            presenter.run {
                val request = mRepository.apiService.sendLoginCode(phone)
                    .compose(ResponseTransformer.INSTANCE)
                val observer = ErrorResponseObserver(this, getView())
                request.subscribeWith(observer)
                // addDisposable hands the subscription to the presenter to hold.
                addDisposable(observer)
            }
        }
    }

}
