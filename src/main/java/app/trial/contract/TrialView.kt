package app.trial.contract

import app.ui.activity.LoadingErrorView
import com.talravel.aihuo.mvp.trial.model.CompanyTypeBean

interface TrialView : LoadingErrorView {

    /**
     * Called on logout, after the cache is cleared: reopens the login screen.
     */
    fun openLogin()

    fun showSubmitSuccess()

    fun showCompanyTypes(companyTypes: MutableList<CompanyTypeBean>)
}
