/*
 * Drives the consumer screen's requests against DataRepository. loadCategoryKeywords chains the
 * category list into the other loads. loadDistribution, loadOverview and loadComments each build a
 * query from the shared categoryId and date fields. Every request is registered with
 * addDisposable, and the inner observers reach the view through the presenter's getView, passing
 * null to the matching show method on failure.
 */
package app.consumer.presenter

import app.consumer.view.ConsumerView
import app.net.interceptor.DataRepository
import app.ui.activity.Callback
import app.ui.base.ApiObserver
import app.ui.base.BasePresenter
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.home.model.bean.ConsumerDistributionBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOverViewInfoBean

class ConsumerPresenter(val mRepository: DataRepository) : BasePresenter<ConsumerView>(), Callback {
    /**
     * date and categoryId are read at call time by each load method, so they must be set before
     * calling loadDistribution, loadOverview or loadComments.
     */
    var date: String = ""

    var categoryId: String = ""

    /**
     * Read by ConsumerKeywordObserver on success and passed to showKeyword.
     */
    var keyword: String = ""

    /**
     * Takes the first consumer category (CategoryResponseFunction), then fires the three loads
     * for it (ResponseRefreshFunction) and shows its name (ConsumerKeywordObserver).
     */
    fun loadCategoryKeywords() {
        mRepository
                .apiService.getConsumerCategoryList()
                .compose(ResponseTransformer.INSTANCE)
                .map(CategoryResponseFunction(this))
                .map(ResponseRefreshFunction(this))
                .subscribeWith(ConsumerKeywordObserver(this, getView()))
                .also { addDisposable(it) }
    }

    /**
     * Builds the query from the current categoryId and date; DistributionObserver later orders the
     * result by keyword count, highest first.
     */
    fun loadDistribution() {
        val map = mutableMapOf<String, String>()
        map["categoryId"] = categoryId
        map["date"] = date
        mRepository
                .getDistribution(map)
                .compose(ResponseTransformer.INSTANCE)
                .subscribeWith(DistributionObserver(getView()))
                .also { addDisposable(it) }
    }

    fun loadOverview() {
        val map = mutableMapOf<String, String>()
        map["categoryId"] = categoryId
        map["date"] = date

        mRepository
                .getConsumerOverView(map)
                .compose(ResponseTransformer.INSTANCE)
                .subscribeWith(OverviewObserver(getView()))
                .also { addDisposable(it) }
    }

    /**
     * Unlike the other loads, the keyword-splitting map here runs on the raw response before
     * ResponseTransformer is composed.
     */
    fun loadComments() {
        val map = mutableMapOf<String, String>()
        map["categoryId"] = categoryId
        map["date"] = date
        // The map splits each comment into plain and keyword segments before the comment observer
        // receives the list.
        mRepository
                .getConsumerOriginalComment(map)
                .map(CommentKeywordsFunction(this))
                .compose(ResponseTransformer.INSTANCE)
                .subscribeWith(CommentObserver(getView()))
                .also { addDisposable(it) }
    }

    inner class DistributionObserver(mView: ConsumerView?) : ApiObserver<BaseListResponse<ConsumerDistributionBean>>(mView, needLoading = true) {

        override fun onError(e: Throwable) {
            super.onError(e)
            // Passes null so the view still receives a call when the request fails.
            getView()?.showDistribution(null)
        }

        override fun onSuccess(mData: BaseListResponse<ConsumerDistributionBean>) {
            // sortedWith returns a new list, so the response's own list keeps its order; a null
            // result reaches showDistribution as null.
            getView()?.showDistribution(mData.result?.sortedWith(KeywordCountComparator()))
        }
    }

    inner class CommentObserver(mView: ConsumerView?) : ApiObserver<BaseListResponse<ConsumerOriginalCommentBean>>(mView, needLoading = true) {

        override fun onError(e: Throwable) {
            super.onError(e)
            getView()?.showComments(null)
        }

        override fun onSuccess(mData: BaseListResponse<ConsumerOriginalCommentBean>) {
            // Hands the comment list to showComments as received, since splitting already happened
            // in the map step of loadComments.
            getView()?.showComments(mData.result)
        }
    }

    /**
     * Unlike the two list observers, this one expects a single BaseResponse and forwards its
     * result, possibly null, to showOverview.
     */
    inner class OverviewObserver(mView: ConsumerView?) : ApiObserver<BaseResponse<ConsumerOverViewInfoBean>>(mView, needLoading = true) {

        override fun onError(e: Throwable) {
            super.onError(e)
            getView()?.showOverview(null)
        }

        override fun onSuccess(mData: BaseResponse<ConsumerOverViewInfoBean>) {
            getView()?.showOverview(mData.result)
        }
    }
}
