package app.mvp.view

import app.ui.activity.Callback

/**
 * Implemented by the brand, shop and industry presenters.
 */
interface BrandDateView : Callback {
    /**
     * 加载商标下品牌概览信息
     * @param date
     */
    fun loadTrendByDate(date: String)

    /**
     * 加载商标下品牌销售趋势数据
     * @param startDate
     * @param endDate
     * @param dataType
     */
    fun loadTrend(startDate: String, endDate: String, dataType: Int)
}
