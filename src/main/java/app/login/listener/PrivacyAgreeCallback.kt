/*
 * Runs when the confirm dialog reports a choice. It stores "1" through the user guide preference
 * and true in a boolean privacy preference, then starts the captcha SDK. The same steps run for
 * either value of agree.
 */
package app.login.listener

import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import app.captcha.CaptchaManager
import app.ui.statusbar.PreferenceProperty

class PrivacyAgreeCallback(
    private val activity : LoginMainActivity,
    private val mUserPrivateGuide: PreferenceProperty<String>
) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        var userPrivateGuide by mUserPrivateGuide
        userPrivateGuide = "1"
        var privacyGuide by PreferenceProperty("guide_AGREE_PRIVACY_POLICY,", false)
        privacyGuide = true
        CaptchaManager.initSdk()
    }
}
