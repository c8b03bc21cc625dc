/*
 * Fetches market overview, sale trend, category rank, followed-category, update-time and version
 * data for an IndustryView. Each load method builds a repository request, composes it with
 * ResponseTransformer.INSTANCE, subscribes a callback and passes that callback to addDisposable.
 * The callbacks look up the view through getView() when a response arrives, then show either the
 * result or the error description. Sale trends are kept in memory by date range and category, so a
 * repeated range is shown without a request. categoryId should be set before loading, because
 * requests and cache keys read it at call time.
 */
package app.industry.presenter

import android.util.Log
import app.industry.view.IndustryView
import app.mvp.view.BrandDateView
import app.net.interceptor.DataRepository
import app.ui.base.ApiObserver
import app.ui.base.BasePresenter
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.industry.model.MarketOverViewBean
import com.talravel.aihuo.mvp.industry.model.SaleTrendBean
import com.talravel.aihuo.mvp.industry.model.SubCategoryRankBean

class IndustryPresenter(private val mRepository: DataRepository) : BasePresenter<IndustryView>(),
    BrandDateView {
    /**
     * This starts empty until a caller assigns it. Overview, sale trend and rank requests pass it
     * on, and so do trend cache keys, while updateTime, versionInfo and getMonitorList do not use
     * it.
     */
    var categoryId: String = ""
    /**
     * Keys are startDate + "-" + endDate + categoryId, so start "a", end "b" and category "7" give
     * "a-b7". Entries are only added and never removed.
     */
    private val saleTrendCache = hashMapOf<String, SaleTrendBean>()

    /**
     * 获取大盘当日的总览数据
     * */
    override fun loadTrendByDate(date: String) {
        val request = mRepository.getMarketOverview(date, categoryId)
            .compose(ResponseTransformer.INSTANCE)
        val callback = MarketOverviewCallback(this, getView())
        request.subscribeWith(callback)
        addDisposable(callback)
    }

    /**
     *
     * 获取大盘的成交走势，已缓存的结果直接展示
     * */
    override fun loadTrend(startDate: String, endDate: String, type: Int) {
        // A cache hit shows the stored bean and returns without making a network request.
        if (saleTrendCache.containsKey(startDate + "-" + endDate + categoryId)) {
            getView()?.showSaleTrend(saleTrendCache[startDate + "-" + endDate + categoryId])
            return
        }
        val request = mRepository.getSaleTrend(startDate, endDate, categoryId)
            .compose(ResponseTransformer.INSTANCE)
        // The callback reads categoryId again when the response arrives, not when the request was
        // made.
        val callback = SaleTrendCallback(this, startDate, endDate, getView())
        request.subscribeWith(callback)
        addDisposable(callback)
    }

    /**
     * 大盘成交走势，按当前走势维度展示
     * */
    fun loadTrend(startDate: String, endDate: String) {
        loadTrend(startDate, endDate, 0)
    }

    /**
     * 概览换了日期后重新加载
     * */
    fun loadOverviewByDate(date: String) {
        loadTrendByDate(date)
    }

    /**
     * 排行换了日期后重新加载
     * */
    fun loadRankByDate(date: String) {
        loadSubCategoryRanks(date)
    }

    /**
     * 获取数据更新时间
     * */
    fun updateTime(type: String) {
        val request = mRepository.getUpdateTime(type)
            .compose(ResponseTransformer.INSTANCE)
        val callback = UpdateTimeCallback(this, getView())
        request.subscribeWith(callback)
        addDisposable(callback)
    }

    /**
     * 检查版本更新
     * */
    fun versionInfo(appVersion: String?) {
        // A null app version is sent as an empty string.
        val request = mRepository.apiService.getVersionUpdate(appVersion ?: "")
            .compose(ResponseTransformer.INSTANCE)
        val callback = VersionInfoCallback(this, getView())
        request.subscribeWith(callback)
        addDisposable(callback)
    }

    /**
     * 获取关注的类目列表
     * */
    fun getMonitorList(monitorType: String) {
        val request = mRepository.getMonitorList(monitorType)
            .compose(ResponseTransformer.INSTANCE)
        val callback = CategoryListCallback(this, getView())
        request.subscribeWith(callback)
        addDisposable(callback)
    }

    /**
     * 获取各类目成交占比排行数据
     * */
    fun loadSubCategoryRanks(date: String) {
        Log.d("date", date)
        val request = mRepository.getSubCategoryRanks(date, categoryId)
            .compose(ResponseTransformer.INSTANCE)
        val callback = SubCategoryRankCallback(this, getView())
        request.subscribeWith(callback)
        addDisposable(callback)
    }

    /**
     * Rank lists are handled the same way as CategoryListCallback: a failure sends the error
     * message and then null ranks.
     */
    private class SubCategoryRankCallback(private val presenter: IndustryPresenter, view: IndustryView?) :
        ApiObserver<BaseListResponse<SubCategoryRankBean>>(view, true) {
        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onSuccess(response: BaseListResponse<SubCategoryRankBean>) {
            if (response.success == true) {
                presenter.getView()?.showSubCategoryRanks(response.result)
            } else {
                presenter.getView()?.showErrorMessage(response.errorDesc)
                presenter.getView()?.showSubCategoryRanks(null)
            }
        }
    }

    private class MarketOverviewCallback(private val presenter: IndustryPresenter, view: IndustryView?) :
        ApiObserver<BaseResponse<MarketOverViewBean>>(view, true) {
        override fun onSuccess(response: BaseResponse<MarketOverViewBean>) {
            if (response.success == true) {
                // A successful response with a null result shows nothing, because
                // showMarketOverview takes a non-null bean.
                response.result?.also { presenter.getView()?.showMarketOverview(it) }
            } else {
                presenter.getView()?.showErrorMessage(response.errorDesc)
            }
        }
    }

    /**
     * 成交走势的回调，成功后按起止日期和类目缓存结果
     * */
    private class SaleTrendCallback(
        private val presenter: IndustryPresenter,
        private val startDate: String,
        private val endDate: String,
        view: IndustryView?
    ) :
        ApiObserver<BaseResponse<SaleTrendBean>>(view, true) {
        override fun onSuccess(response: BaseResponse<SaleTrendBean>) {
            if (response.success == true) {

                response.result?.let {
                    // Only a non-null result is cached, but showSaleTrend below is still called
                    // when the result is null.
                    presenter.saleTrendCache.put(startDate + "-" + endDate + presenter.categoryId, it)
                }
                Log.d("mSaleTrendMap", response.result?.trendList?.size.toString())
                presenter.getView()?.showSaleTrend(response.result)
            } else {
                presenter.getView()?.showErrorMessage(response.errorDesc)
            }
        }
    }
}
