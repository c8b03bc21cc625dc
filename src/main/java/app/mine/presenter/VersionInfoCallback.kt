/*
 * Passes a version-info response to the presenter's view. A success flag of exactly true delivers
 * the result, false or null shows errorDesc, and with no view attached both cases do nothing.
 */
package app.mine.presenter

import app.mine.view.VersionView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.mine.model.VersionInfoBean

class VersionInfoCallback(private val presenter: MinePresenter, view: VersionView)
    : ApiObserver<BaseResponse<VersionInfoBean>>(view, true) {
    override fun onSuccess(mData: BaseResponse<VersionInfoBean>) {
        if (mData.success == true) {
            presenter.getView()?.onVersionInfoLoaded(mData.result as VersionInfoBean)

        } else {
            presenter.getView()?.showErrorMessage(mData.errorDesc)
        }
    }
}
