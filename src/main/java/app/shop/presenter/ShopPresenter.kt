/*
 * Loads a shop's overview and sales trend from the repository and routes each response through an
 * inner observer to the attached ShopView. shopId must be set before either load, since both
 * requests send it. loadTrend clears the cached trend list; the trend observer refills it, builds
 * chart points from it with buildSaleTrendList, then sends a date-sorted copy to the view. Each
 * observer is registered with addDisposable.
 */
package app.shop.presenter

import app.mvp.view.BrandDateView
import app.net.interceptor.DataRepository
import app.shop.view.ShopView
import app.ui.base.ApiObserver
import app.ui.base.BasePresenter
import app.util.ResponseTransformer
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend
import com.talravel.aihuo.mvp.shop.model.ShopDataTrendBean
import com.talravel.aihuo.mvp.shop.model.ShopOverViewBean
import java.text.SimpleDateFormat
import java.util.ArrayList

class ShopPresenter(private val mRepository: DataRepository) : BasePresenter<ShopView>(),
    BrandDateView {

    /**
     * Sent as the shop id by both requests; empty until the caller sets it.
     */
    var shopId: String = ""

    /** The data repository, for the fragment's own update-time and monitor-list requests. */
    val repository: DataRepository get() = mRepository

    /**
     * 店铺趋势
     */
    private var shopDtoList: MutableList<ShopDataTrendBean.ShopDto>? = null
    
    override fun loadTrendByDate(date: String) {
        val observer = ShopOverViewObserver(getView())
        mRepository.apiService.getShopBaseInfo(shopId).compose(ResponseTransformer.INSTANCE)
            .subscribe(observer)
        addDisposable(observer)
    }

    override fun loadTrend(startDate: String, endDate: String, type: Int) {
        // Reset so stale points from a previous range are not reused; the trend observer rebuilds
        // it only on success.
        shopDtoList = null
        val observer = ShopTrendObserver(type, getView())
        mRepository.apiService.getShopSaleTrend(startDate,endDate, shopId)
            .compose(ResponseTransformer.INSTANCE)
            .subscribe(observer)
        addDisposable(observer)
    }
    /**
     * 展示店铺概览数据
     */
    inner class ShopOverViewObserver constructor(view: ShopView?) : ApiObserver<BaseResponse<ShopOverViewBean>>(view,true) {
        override fun onSuccess(response: BaseResponse<ShopOverViewBean>) {
            if (response.success == true) {
                val result = response.result
                if(result !=null){
                    this@ShopPresenter.getView()?.showOverView(result)
                }
            }
        }
    }
    /**
     * 趋势数据
     */
    inner class ShopTrendObserver constructor(private val type: Int, view: ShopView?) : ApiObserver<BaseResponse<ShopDataTrendBean>>(view,true) {
        override fun onSuccess(response: BaseResponse<ShopDataTrendBean>) {
            if (response.success == true) {
                // Two copies: list is sorted for the view, while shopDtoList keeps the server
                // order that buildSaleTrendList reads.
                val list: MutableList<ShopDataTrendBean.ShopDto> = ArrayList()
                shopDtoList = ArrayList()
                val result = response.result
                if (result != null) {
                    val dtos: List<ShopDataTrendBean.ShopDto>? = result.shopDtoList
                    if (dtos != null) {
                        shopDtoList?.addAll(dtos)
                        list.addAll(dtos)
                    }
                }
                // Runs only after shopDtoList is refilled; if the result or its list is null, the
                // view receives an empty sale trend.
                buildSaleTrendList(type)

                //按日期排序
                if (list.size > 1) {
                    // DateComparator orders newest first; compareValues ranks a null date lowest,
                    // so such rows end last.
                    list.sortWith(DateComparator())
                }
                this@ShopPresenter.getView()?.showTrendList(list)
            }
        }
    }

    /**
     * 构建销量 趋势 数据
     * @param type 类型 0 销量 1 销售额 3 商品数，其他为 0
     */
    fun buildSaleTrendList(type: Int) {
        val list: ArrayList<DataSaleTrend> = java.util.ArrayList<DataSaleTrend>()
        if (shopDtoList != null) {
            for (shopDto in shopDtoList!!) {
                // A type matching none of the three constants gives 0; a matching field that is
                // null stays null in DataSaleTrend.
                val value: Long? = if (type == DataSaleTrend.TYPE_SALE_NUM) shopDto.saleVolume else if (type == DataSaleTrend.TYPE_SALE_AMOUNT) shopDto.saleAmount else if (type == DataSaleTrend.TYPE_PRODUCT_NUM) shopDto.itemCount else 0

                var format = ""
                var date = shopDto.date?:""
                if (date.isNotEmpty()) {
                    try {
                        // An eight-digit year-month-day string becomes month-dash-day; text that
                        // fails to parse is kept as is, and a null or empty date gives an empty
                        // label.
                        val originFormat = SimpleDateFormat("yyyyMMdd")
                        val parse = originFormat.parse(date)
                        val targetFormat = SimpleDateFormat("MM-dd")
                        format = targetFormat.format(parse)
                    }catch (e:Exception){
                        format = date
                    }

                }
                list.add(DataSaleTrend(format, value, type))
            }
        }
        getView()?.showSaleTrend(list)
    }
}
