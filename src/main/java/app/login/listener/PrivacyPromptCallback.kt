/*
 * Handles the first privacy prompt. Agreeing opens a new ConfirmDialog whose result goes to
 * PrivacyAgreeCallback, and refusing shows the exit dialog, whose result goes to
 * PrivacyDecisionCallback.
 */
package app.login.listener

import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity
import app.login.dialog.ConfirmDialog
import app.login.dialog.PrivacyExitDialog
import app.ui.statusbar.PreferenceProperty

class PrivacyPromptCallback(
    private val activity : LoginMainActivity,
    private val mUserPrivateGuide: PreferenceProperty<String>
) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        if (agree) {
            ConfirmDialog(activity, PrivacyAgreeCallback(activity, mUserPrivateGuide)).show()
        } else {
            // The exit dialog is created once and cached on the activity, so later refusals show
            // the same instance.
            if (activity.guideDialog == null) {
                activity.guideDialog = PrivacyExitDialog(activity, activity, PrivacyDecisionCallback(activity))
            }
            activity.guideDialog?.show()
        }
    }
}
