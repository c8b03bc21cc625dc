package app.trial.contract

import app.ui.activity.LoadingErrorView
import com.talravel.aihuo.mvp.trial.model.CompanyTypeBean

interface TrialView : LoadingErrorView {

    /**
     * Called when a company-type load starts, before any result arrives.
     */
    fun showRefreshing()

    fun showSubmitSuccess()

    fun showCompanyTypes(companyTypes: MutableList<CompanyTypeBean>)
}
