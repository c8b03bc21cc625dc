/*
 * Delivers a monitor-list response to the shop view: the list on success, else the error text and
 * then a null list.
 */
package app.shop.presenter

import app.ui.base.ApiObserver
import app.shop.view.ShopView
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean

class ShopListObserver(private val presenter: ShopPresenter, view: ShopView?) : ApiObserver<BaseListResponse<MonitorListBean>>(view,true) {

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onSuccess(response: BaseListResponse<MonitorListBean>) {
        if (response.success == true) {
            val result: ArrayList<MonitorListBean>? = response.result
            presenter.getView()?.showMonitorList(result)
        } else {
            // Sending null after the message gives the view a list update on every non-throwing
            // response.
            presenter.getView()?.showErrorMessage(response.errorDesc)
            presenter.getView()?.showMonitorList(null)
        }
    }
}
