/*
 * Receives the company-type list, replaces the presenter's stored types with it and passes it to
 * the view. A null result leaves both empty.
 */
package app.trial.presenter

import app.trial.contract.TrialView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aihuo.mvp.trial.model.CompanyTypeBean

class CompanyTypeObserver(
    private val presenter: TrialPresenterImpl,
    view: TrialView?,
) : ApiObserver<BaseListResponse<CompanyTypeBean>>(view, true) {

    override fun onSuccess(mData: BaseListResponse<CompanyTypeBean>) {
        val dataList = mutableListOf<CompanyTypeBean>().apply {
            mData.result?.let { addAll(it) }
        }
        // Clearing first stops a reload from doubling the entries.
        presenter.companyTypes.clear()
        presenter.companyTypes.addAll(dataList)
        presenter.getView()?.showCompanyTypes(dataList)
    }
}
