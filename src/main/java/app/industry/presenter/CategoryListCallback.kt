/*
 * Receives the followed-category list response and hands it to whatever view the presenter holds
 * when the response arrives. On a failed response that view gets the error text first and then a
 * null list.
 */
package app.industry.presenter

import app.industry.view.IndustryView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean

class CategoryListCallback(private val presenter: IndustryPresenter, view: IndustryView?) :
    ApiObserver<BaseListResponse<MonitorListBean>>(view, true) {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onSuccess(response: BaseListResponse<MonitorListBean>) {
        if (response.success == true) {
            presenter.getView()?.showMonitorList(response.result)
        } else {
            presenter.getView()?.showErrorMessage(response.errorDesc)
            presenter.getView()?.showMonitorList(null)
        }
    }
}
