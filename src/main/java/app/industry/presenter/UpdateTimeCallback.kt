/*
 * Shows the data update time on the presenter's current view after a successful response, or only
 * the error description otherwise, with no null result sent on failure.
 */
package app.industry.presenter

import app.industry.view.IndustryView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean

/**
 * 获取数据更新时间的回调
 * */
class UpdateTimeCallback(private val presenter: IndustryPresenter, view: IndustryView?) :
    ApiObserver<BaseResponse<UpdateTimeBean>>(view, true) {
    override fun onSuccess(response: BaseResponse<UpdateTimeBean>) {
        if (response.success == true) {
            presenter.getView()?.showUpdateTime(response.result)
        } else {
            presenter.getView()?.showErrorMessage(response.errorDesc)
        }
    }
}
