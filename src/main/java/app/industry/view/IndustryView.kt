/*
 * Declares what the industry screen must display on top of BrandDataView, and IndustryPresenter
 * and its callbacks call these methods. Only showMarketOverview takes a non-null bean, so its
 * caller skips null results.
 */
package app.industry.view

import app.mvp.view.BrandDataView
import com.talravel.aihuo.mvp.industry.model.MarketOverViewBean
import com.talravel.aihuo.mvp.industry.model.SaleTrendBean
import com.talravel.aihuo.mvp.industry.model.SubCategoryRankBean
import com.talravel.aihuo.mvp.mine.model.VersionInfoBean

interface IndustryView : BrandDataView {
    /**
     * 展示成交趋势
     * @param trendBean 成交趋势的折线图数据
     * */
    fun showSaleTrend(trendBean: SaleTrendBean?)

    /**
     * 展示大盘当日的总览数据
     * */
    fun showMarketOverview(marketOverViewBean: MarketOverViewBean)

    fun showVersionInfo(versionInfo: VersionInfoBean?)

    /**
     * 展示各子类目排行数据
     */
    fun showSubCategoryRanks(ranks: ArrayList<SubCategoryRankBean>?)
}
