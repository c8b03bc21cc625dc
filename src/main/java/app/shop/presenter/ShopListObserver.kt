package app.shop.presenter

import app.ui.base.ApiObserver
import app.shop.view.ShopView
import com.talravel.aidata.common.frame.base.BaseListResponse

class ShopListObserver(private val presenter: ShopPresenter, view: ShopView?) : ApiObserver<BaseListResponse<Any>>(view,true) {

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onSuccess(response: BaseListResponse<Any>) {
        if (response.success == true) {
            val result: List<Any>? = response.result
            presenter.view?.showMonitorList(result)
        } else {
            presenter.view?.showErrorMessage(response.errorDesc)
            presenter.view?.showMonitorList(null)
        }
    }
}
