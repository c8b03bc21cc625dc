/*
 * Observes the consumer category request started by ConsumerPresenter.loadCategoryKeywords and, on
 * success, shows the presenter's keyword field.
 */
package app.consumer.presenter

import app.consumer.view.ConsumerView
import app.ui.base.ApiObserver
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aihuo.mvp.home.model.bean.ConsumerCategoryBean

class ConsumerKeywordObserver(val presenter: ConsumerPresenter, mView: ConsumerView?)
    : ApiObserver<BaseListResponse<ConsumerCategoryBean>>(mView, needLoading = true) {

    /**
     * The response body is not read; the view gets whatever keyword holds when this runs.
     */
    override fun onSuccess(mData: BaseListResponse<ConsumerCategoryBean>) {
        presenter.getView()?.showKeyword(presenter.keyword)
    }
}
