/*
 * Passes an update-time response's result, which may be null, to the shop view when the success
 * flag is true; other responses are dropped.
 */
package app.shop.presenter

import app.shop.view.ShopView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean

class UpdateTimeObserver(private val presenter: ShopPresenter, view: ShopView?) :
    ApiObserver<BaseResponse<UpdateTimeBean>>(view,true) {

    override fun onSuccess(response: BaseResponse<UpdateTimeBean>) {
        if (response.success == true) {
            presenter.getView()?.showUpdateTime(response.result)
        }
    }
}
