/*
 * Rechecks both the get-code and login buttons of LoginMainActivity on each phone edit, since
 * either button can depend on the number.
 */
package app.login.listener

import app.ui.statusbar.EmptyTextWatcher
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity

class PhoneTextWatcher(private val activity: LoginMainActivity) : EmptyTextWatcher() {
    /**
     * The phone decides both buttons: get-code and login.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateGetCodeButton()
        activity.updateLoginButton()
    }
}
