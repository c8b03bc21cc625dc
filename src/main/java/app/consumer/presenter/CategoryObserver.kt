/*
 * Receives a list of strings and hands it to the view's showNames. If the response's success flag
 * is not true, it shows errorDesc and passes null to showNames instead.
 */
package app.consumer.presenter

import app.consumer.view.GlobalView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseListResponse

/**
 * 获取数据观察者
 */
class CategoryObserver(val presenter: GlobalDataPresenter, mView: GlobalView?)
    : ApiObserver<BaseListResponse<String>>(mView, needLoading = true) {

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onSuccess(mData: BaseListResponse<String>) {
        if (mData.success == true) {
            presenter.getView()?.showNames(mData.result)
        } else {
            presenter.getView()?.showErrorMessage(mData.errorDesc)
            presenter.getView()?.showNames(null)
        }
    }
}
