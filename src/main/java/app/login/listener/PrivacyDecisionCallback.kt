/*
 * Handles the privacy exit dialog's result. Agreeing shows the activity's agreement dialog if one
 * exists; refusing closes every activity through App and resets the captcha manager.
 */
package app.login.listener

import com.talravel.aihuo.App
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import app.captcha.CaptchaManager

class PrivacyDecisionCallback(private val activity : LoginMainActivity) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        if (agree) {
            activity.agreementDialog?.show()
        } else {
            App.instance.finishAll()
            CaptchaManager.reset()
        }
    }
}
