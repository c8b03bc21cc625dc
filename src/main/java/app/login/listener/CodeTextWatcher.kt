/*
 * Enables or disables the login button on each edit of the verification code by asking
 * LoginMainActivity to recheck it.
 */
package app.login.listener

import app.ui.statusbar.EmptyTextWatcher
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity

class CodeTextWatcher(private val activity: LoginMainActivity) : EmptyTextWatcher() {
    /**
     * The code only decides the login button.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateLoginButton()
    }
}
