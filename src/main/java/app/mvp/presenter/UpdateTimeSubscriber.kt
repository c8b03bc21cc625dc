/*
 * Passes the update-time result to the presenter's view only when the answer reports success; a
 * failed answer leaves the view untouched, and a missing result arrives as null.
 */
package app.mvp.presenter

import app.mvp.view.BrandView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean

class UpdateTimeSubscriber(private val presenter: BrandPresenter, view: BrandView?)
    :ApiObserver<BaseResponse<UpdateTimeBean>>(view,true){

    override fun onSuccess(response: BaseResponse<UpdateTimeBean>) {
        if (response.success == true) {//连接接口成功
            //通知界面更新
            presenter.getView()?.showUpdateTime(response.result)
        }
    }
}
