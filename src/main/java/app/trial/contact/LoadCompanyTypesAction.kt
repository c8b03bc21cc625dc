package app.trial.contact

import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity

internal class LoadCompanyTypesAction(
    private val activity: OpenTrialActivity
) : () -> Unit {
    /**
     * Always passes false for loadState.
     */
    override fun invoke() {
        activity.presenter.loadCompanyTypes(false)
    }
}
