/*
 * Issues brand requests through the repository and turns the answers into BrandView calls. Each
 * load method builds a subscriber, subscribes it to the repository observable after
 * ResponseTransformer.INSTANCE and hands it to addDisposable. The trend answer is kept in
 * trendData, which buildSaleTrendList reads to make DataSaleTrend points for one metric.
 * changeTrendDataType reuses that stored list, so it only has data after a trend load has
 * succeeded. brandName is sent with both the overview and trend requests, so it should be set
 * before they run.
 */
package app.mvp.presenter

import app.mvp.view.BrandDateView
import app.mvp.view.BrandView
import app.net.interceptor.DataRepository
import app.ui.base.ApiObserver
import app.ui.base.BasePresenter
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.brand.model.BrandDataTrendBean
import com.talravel.aihuo.mvp.brand.model.BrandOverViewBean
import com.talravel.aihuo.mvp.brand.model.BrandOverViewDateModel
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * 本类功能:品牌具体页面控制器
 *
 */
class BrandPresenter(private val repository: DataRepository) : BasePresenter<BrandView>(), BrandDateView {

    /**
     * Brand name sent with the overview and sale-trend requests.
     */
    var brandName = ""

    /**
     * Raw trend list from the last successful answer; null before any answer and reset by each
     * loadTrend.
     */
    private var trendData: List<BrandDataTrendBean>? = null

    /**
     * 显示品牌概览信息
     */
    override fun loadTrendByDate(date: String) {
        // An unknown date, or a mapping whose value is null, ends the call here: no request is
        // made and the view is not told.
        val saleTime = BrandOverViewDateModel.getSaleTime(date) ?: return
        val queryDate = saleTime.value ?: return
        val observable = repository.apiService.getBrandInfo(queryDate, brandName).compose(ResponseTransformer.INSTANCE)
        val brandOverViewSubscriber = BrandOverViewSubscriber(getView())
        observable.subscribeWith(brandOverViewSubscriber)
        addDisposable(brandOverViewSubscriber)
    }

    override fun loadTrend(startDate: String, endDate: String, dataType: Int) {
        // Cleared first, so a metric switch while the request is in flight, or after it fails,
        // builds an empty list instead of stale points.
        trendData = null
        // startDate and endDate are not sent; the request carries only brandName.
        val observable = repository.apiService.getBrandSaleTrend(brandName).compose(ResponseTransformer.INSTANCE)
        // dataType rides with the subscriber and picks the metric once data arrives.
        val brandTrendSubscriber = TrendListSubscriber(dataType, getView())
        observable.subscribeWith(brandTrendSubscriber)
        addDisposable(brandTrendSubscriber)
    }

    /**
     * 数据更新时间 (etl data-time of the given type)
     */
    fun loadUpdateTime(type: String) {
        // The presenter is passed so the subscriber reaches the current view when the answer
        // arrives.
        val updateTimeSubscriber = UpdateTimeSubscriber(this, getView())
        repository.getUpdateTime(type).compose(ResponseTransformer.INSTANCE).subscribeWith(updateTimeSubscriber)
        addDisposable(updateTimeSubscriber)
    }

    /**
     * 关注列表 (monitor-list of the given monitorType)
     */
    fun loadMonitorListRead(monitorType: String) {
        val monitorListSubscriber = MonitorListSubscriber(this, getView())
        repository.getMonitorList(monitorType).compose(ResponseTransformer.INSTANCE).subscribeWith(monitorListSubscriber)
        addDisposable(monitorListSubscriber)
    }

    /**
     * Loads the brand's trend with the metric dataType (a DataSaleTrend.TYPE_ value). The brand
     * trend has no date range, so none is passed.
     */
    fun loadTrendDataLine(dataType: Int) {
        loadTrend("", "", dataType)
    }

    /**
     * Rebuilds the sale trend for another metric from the trend already loaded; no request.
     */
    fun changeTrendDataType(dataType: Int) {
        buildSaleTrendList(dataType)
    }

    /**
     * 显示品牌趋势信息
     */
    private fun buildSaleTrendList(dataType: Int) {
        // With trendData null the list stays empty, and showSaleTrend is still called with it.
        val list = ArrayList<DataSaleTrend>()
        trendData?.let {
            it.forEach {bean ->
                val value: Long?
                value = when (dataType) {
                    // Any dataType outside these four constants gives 0L for every point.
                    DataSaleTrend.TYPE_SALE_AMOUNT -> bean.saleAmount
                    DataSaleTrend.TYPE_SHOP_NUM -> bean.shopCount
                    DataSaleTrend.TYPE_PRODUCT_NUM -> bean.itemCount
                    DataSaleTrend.TYPE_SALE_NUM -> bean.saleVolume
                    else -> 0L
                }

                val trendDate = bean.trendDate ?: ""
                val format: String
                // Example: "202103" parses as yyyyMM and becomes "2021-03"; a string that fails to
                // parse is kept unchanged, and a missing date stays empty.
                format = if (trendDate.isNotEmpty()) {
                    try {
                        val date = SimpleDateFormat("yyyyMM").parse(trendDate)
                        SimpleDateFormat("yyyy-MM").format(date)
                    } catch (e: Exception) {
                        trendDate
                    }
                } else {
                    ""
                }
                list.add(DataSaleTrend(format, value, dataType))
            }
        }
        // With no view attached, the built list is dropped.
        getView()?.showSaleTrend(list)
    }


    /**
     * 品牌概览腰观察者
     */
    private inner class BrandOverViewSubscriber(view: BrandView?) : ApiObserver<BaseResponse<BrandOverViewBean>>(view, true) {

        override fun onSuccess(response: BaseResponse<BrandOverViewBean>) {
            // A failed answer or a null result shows nothing; the view gets no error call here.
            if (response.success == true) {
                response.result?.also {
                    this@BrandPresenter.getView()?.showOverView(it)//显示概览信息
                }

            }
        }
    }

    /**
     * 品牌趋势信息观察者
     * @param type
     * @param view
     */
    private inner class TrendListSubscriber(private val type: Int, view: BrandView?) : ApiObserver<BaseListResponse<BrandDataTrendBean>>(view,true) {

        /**
         * Without success, trendData stays null from loadTrend and neither view method runs.
         */
        override fun onSuccess(response: BaseListResponse<BrandDataTrendBean>) {
            if (response.success == true) {
                //返回数据成功
                val sourceList = mutableListOf<BrandDataTrendBean>()//原数据

                response.result?.let {
                    // Stored before buildSaleTrendList runs, so the points come from this answer.
                    trendData = it
                    sourceList.addAll(it)
                }
                // The sale trend is built in server order; the sort below touches only the
                // sourceList copy passed to showTrendData, not trendData.
                buildSaleTrendList(type)//构建销量趋势

                //对数据按时间进行排序
                if (sourceList.size > 1){
                    // Newest first: "202103" sorts before "202102", and beans with a null
                    // trendDate go last.
                    Collections.sort(sourceList,DateComparator())
                }
                //通知界面更新
                this@BrandPresenter.getView()?.showTrendData(sourceList)
            }
        }
    }
}
