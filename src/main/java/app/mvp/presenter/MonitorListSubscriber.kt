/*
 * Forwards a monitor-list answer to the presenter's current view: on success the list itself,
 * otherwise the error description and then a null list. The view is looked up through the
 * presenter each time, so nothing is shown when none is attached.
 */
package app.mvp.presenter

import app.mvp.view.BrandView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean

class MonitorListSubscriber(private val presenter: BrandPresenter, view: BrandView?)
    :ApiObserver<BaseListResponse<MonitorListBean>>(view, true) {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onSuccess(response: BaseListResponse<MonitorListBean>) {
        if (response.success == true) {//返回数据成功
            presenter.getView()?.showMonitorList(response.result)
        } else {//返回数据失败
            presenter.getView()?.showErrorMessage(response.errorDesc)
            presenter.getView()?.showMonitorList(null)
        }
    }
}
