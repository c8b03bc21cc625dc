package app.mvp.view

import com.talravel.aihuo.mvp.brand.model.BrandDataTrendBean
import com.talravel.aihuo.mvp.brand.model.BrandOverViewBean

/**
 * 品牌具体页面接口
 */
interface BrandView : BrandDataView {
    /**
     * 显示品牌概览信息
     * @param overView
     */
    fun showOverView(overView: BrandOverViewBean)

    /**
     * 显示品牌趋势信息
     * @param list
     */
    fun showTrendData(list : List<BrandDataTrendBean>)
}
