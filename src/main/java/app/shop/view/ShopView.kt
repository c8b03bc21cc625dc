package app.shop.view

import app.mvp.view.BrandDataView
import com.talravel.aihuo.mvp.shop.model.ShopDataTrendBean
import com.talravel.aihuo.mvp.shop.model.ShopOverViewBean

/**
 * Receives the shop overview and its trend list.
 */
interface ShopView : BrandDataView {

    /**
     * 展示店铺全部信息
     */
    fun showOverView(overView: ShopOverViewBean)

    /**
     * 展示趋势列表
     */
    fun showTrendList(list: List<ShopDataTrendBean.ShopDto>)
}
