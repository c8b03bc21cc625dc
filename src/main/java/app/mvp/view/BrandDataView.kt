package app.mvp.view

import app.ui.activity.LoadingErrorView
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean

/**
 * Callbacks driven by BrandPresenter; showMonitorList receives null when the server reports
 * failure, and showUpdateTime a null bean when the answer has no result, so implementations must
 * accept it.
 */
interface BrandDataView : LoadingErrorView {

    /**
     * 显示更新日期
     * @param updateTime
     */
    fun showUpdateTime(updateTime : UpdateTimeBean?)

    /**
     * 展示品牌销售趋势数据
     * @param list
     */
    fun showSaleTrend(list : ArrayList<DataSaleTrend>)

    /**
     * 显示关注的品牌列表数据
     * @param list
     */
    fun showMonitorList(list: ArrayList<MonitorListBean>?)
}
