/*
 * Receives the category list for the global view. A successful response passes its result list to
 * showCategories, while a failed one shows errorDesc and then passes null to showCategories.
 */
package app.consumer.presenter

import app.consumer.view.GlobalView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aihuo.mvp.home.model.bean.GlobalCategoryBean

class CategoryListObserver(val presenter: GlobalDataPresenter, mView: GlobalView?)
    : ApiObserver<BaseListResponse<GlobalCategoryBean>>(mView, false) {

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onSuccess(mData: BaseListResponse<GlobalCategoryBean>) {
        // success is compared with true, so a null flag is handled as a failure.
        if (mData.success == true) {
            presenter.getView()?.showCategories(mData.result)
        } else {
            presenter.getView()?.showErrorMessage(mData.errorDesc)
            presenter.getView()?.showCategories(null)
        }
    }
}
