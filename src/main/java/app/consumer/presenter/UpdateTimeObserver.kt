/*
 * Shows the update time when the response's success flag is true. Otherwise it only shows
 * errorDesc and, unlike the category observers, never calls showUpdateTime with null.
 */
package app.consumer.presenter

import app.consumer.view.BrandUpdateView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean

class UpdateTimeObserver(val presenter: UpdateTimePresenter, mView: BrandUpdateView?)
    : ApiObserver<BaseResponse<UpdateTimeBean>>(mView, needLoading = true) {

    override fun onSuccess(mData: BaseResponse<UpdateTimeBean>) {
        if (mData.success == true) {
            presenter.getView()?.showUpdateTime(mData.result)
        } else {
            presenter.getView()?.showErrorMessage(mData.errorDesc)
        }
    }
}
