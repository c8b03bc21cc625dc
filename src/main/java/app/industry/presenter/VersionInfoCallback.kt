/*
 * Passes the version-update response to the view the presenter holds at response time: the result,
 * which may be null, on success, or just the error description on failure.
 */
package app.industry.presenter

import app.industry.view.IndustryView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.mine.model.VersionInfoBean

class VersionInfoCallback(private val presenter: IndustryPresenter, view: IndustryView?) :
    ApiObserver<BaseResponse<VersionInfoBean>>(view, true) {

    override fun onSuccess(response: BaseResponse<VersionInfoBean>) {
        if (response.success == true) {
            presenter.getView()?.showVersionInfo(response.result)
        } else {
            presenter.getView()?.showErrorMessage(response.errorDesc)
        }
    }
}
