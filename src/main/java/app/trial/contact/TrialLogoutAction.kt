package app.trial.contact

import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity

internal class TrialLogoutAction(
    private val activity: OpenTrialActivity
) : () -> Unit {
    /**
     * Always passes false for the unused flag.
     */
    override fun invoke() {
        activity.presenter.logout(false)
    }
}
