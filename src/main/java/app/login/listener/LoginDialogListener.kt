/*
 * Agreement dialog callback for the login screen. Agreeing clicks the selection view and then the
 * login button, so the login handler runs after the selection handler; disagreeing does nothing.
 */
package app.login.listener

import android.view.View
import android.widget.TextView
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import app.login.dialog.AgreementDialog

class LoginDialogListener(private val activity : LoginMainActivity) : AgreementDialog.Callback {
    override fun onAgree() {
        activity.findViewById<View>(R.id.mViewSelected).performClick()
        activity.findViewById<TextView>(R.id.mTvLogin).performClick()
    }

    override fun onDisagree() {
    }
}
