/*
 * Reports a successful free-trial submission to the presenter's current view without reading the
 * response data.
 */
package app.trial.presenter

import app.trial.contract.TrialView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseResponse

class TrialSubmitObserver(
    private val presenter: TrialPresenterImpl,
    view: TrialView?,
) : ApiObserver<BaseResponse<Any>>(view, true) {

    override fun onSuccess(mData: BaseResponse<Any>) {
        presenter.getView()?.showSubmitSuccess()
    }
}
