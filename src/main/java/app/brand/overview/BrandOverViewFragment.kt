/*
 * Shows a brand's overview figures, a sales-trend table and a sales-trend line chart, with popups
 * to pick the brand and the date range. Setup is split across the base-class hooks: initToolbar
 * builds the BrandPresenter, initRecycler attaches this view to it, initAdapter wires titles and
 * the date popup, and initData requests the update time and the monitored brand list.
 * showMonitorList, and later onPopupItemSelected, set presenter.brandName before calling
 * requestTrendData, which reads selectedDate and trendDimLabel. The presenter's answers arrive
 * through the show* callbacks, which fill the adapters and the chart. dateTitles is one list
 * instance shared with DateChooseListener, so refreshes in showUpdateTime reach the listener too.
 */
package app.brand.overview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.chart.renderer.ChartSettingBinder
import app.chart.renderer.ChartSettingModel
import app.di.component.FragmentComponent
import app.mvp.presenter.BrandPresenter
import app.mvp.view.BrandView
import app.ui.adapter.SaleTrendAdapter
import app.ui.popup.TitleTrendPopup
import app.ui.popup.item.SelectAdapter
import app.util.AppUtils
import app.util.ImageLoader
import app.ui.statusbar.PreferenceProperty
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.talravel.aihuo.R
import com.talravel.aihuo.chart.HorizontalSwipeLineChartView
import com.talravel.aihuo.mvp.brand.model.BrandDataTrendBean
import com.talravel.aihuo.mvp.brand.model.BrandOverViewBean
import com.talravel.aihuo.mvp.brand.model.BrandOverViewDateModel
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend
import com.talravel.aihuo.mvp.brand.model.OverViewItem
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean
import com.talravel.aihuo.widget.AlibabaTextView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Objects

class BrandOverViewFragment : BaseTrendFragment<BrandPresenter>(), BrandView {

    lateinit var mOverViewDatePopupManager: TitleTrendPopup

    var titleScrollOffset: Int = 0

    /**
     * App bar offset at which the overview title reaches the top; 0 until TitleOffsetRunnable has
     * measured it. Read and written by the Java listeners as a field.
     */
    @JvmField
    var mTitleOffset: Int = 0

    private val dateTitles = mutableListOf<String>()
    /**
     * Must match one of the titles from BrandOverViewDateModel so initAdapter can preselect it in
     * the date popup.
     */
    var defaultDateTitle: String = "近30天"
    /**
     * Current date-range title; starts at the default, is changed by DateChooseListener, and is
     * sent by requestTrendData.
     */
    var selectedDate: String = defaultDateTitle

    /**
     * Builds the presenter from the component's data manager
     */
    override fun initToolbar() {
        val dataManager = (createFragmentComponent() as FragmentComponent).appComponent.getDataRepository()
        // Turns a missing repository into an immediate NullPointerException with this message,
        // before any presenter exists.
        Objects.requireNonNull(dataManager, "Cannot return null from a non-@Nullable component method")
        presenter = BrandPresenter(dataManager)
    }

    override fun initRecycler() {
        presenter.attachView(this)
    }

    override fun initAdapter() {
        super.initAdapter()
        requireView().findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvTitle).text = "概览"
        requireView().findViewById<ConstraintLayout>(R.id.mClDataTrend).findViewById<TextView>(R.id.mTvTitle).text = "趋势"
        requireView().findViewById<Group>(R.id.mDateChooseGroup).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvExtraInfo).visibility = View.GONE

        // Posting delays TitleOffsetRunnable until the view has been laid out, so it can measure
        // positions that are not yet known at this point.
        requireView().findViewById<ConstraintLayout>(R.id.mClOverView).post(TitleOffsetRunnable(this))
        val titles = BrandOverViewDateModel.getDateList().map { it.title }
        // Cleared and refilled in place rather than replaced, because DateChooseListener holds
        // this same list instance.
        dateTitles.clear()
        dateTitles.addAll(titles)

        mOverViewDatePopupManager = TitleTrendPopup(mContext!!, DateChooseListener(this, dateTitles)).apply {
            title = "概览"
            maxHeight = AppUtils.dpToPx(260f)
            setData(dateTitles)
            // indexOf gives -1 when defaultDateTitle is missing from the list, and that value is
            // passed on unchanged.
            setSelectedPosition(dateTitles.indexOf(defaultDateTitle))
        }

        requireView().findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvDate).text = selectedDate

        requireView().findViewById<View>(R.id.mViewDateChoose).setOnClickListener(OverviewScrollClickListener(this))
    }

    override fun onTrendDataTypeChanged(dataType: Int) {
        presenter.changeTrendDataType(dataType)
    }

    override fun initData() {
        presenter.loadUpdateTime("5")
        presenter.loadMonitorListRead("brand")
    }

    override fun showUpdateTime(bean: UpdateTimeBean?) {
        val fixedFormat = "yyyyMMdd"
        var dateText = bean?.insertDate

        var childDateText: String? = null
        //更新数据到月份
        if (dateText.isNullOrEmpty()) {
            dateText = ""
        } else {
            try {
                val sdf = SimpleDateFormat(fixedFormat)
                val updateDate = sdf.parse(dateText)
                // Only the month survives: a yyyyMMdd value is reparsed and printed as two-digit
                // MM followed by 月. If parsing throws, dateText keeps the raw string.
                childDateText = SimpleDateFormat("MM月").format(updateDate)
                dateText = childDateText
            } catch (e: Exception) {
                // an unparsable date is shown as it came
            }
        }

        requireView().findViewById<TextView>(R.id.mTvUpdateDateIntro).text = "数据更新到$dateText"

        // A missing monthDate keeps the previous dateMonth, so the date model is rebuilt from the
        // last known month.
        dateMonth = bean?.monthDate ?: dateMonth
        BrandOverViewDateModel.changeDateDataByMonthDate(dateMonth)
        val result = BrandOverViewDateModel.getDateList()

        // Refilled in place so the popup and DateChooseListener both index into the updated
        // titles.
        dateTitles.clear()
        dateTitles.addAll(result.map { it.title })

        mOverViewDatePopupManager.setData(dateTitles)
    }

    override fun showMonitorList(list: ArrayList<MonitorListBean>?) {
        // A null list is treated as empty; the popups are still built but show no items.
        mIndustryList = list ?: ArrayList()

        initIndustryPopup()
        initBottomIndustryPopup()

        // With no monitored brands, nothing is selected and no trend data is requested.
        val selectedItem = mIndustryList.firstOrNull() ?: return
        selectedId = selectedItem.brand ?: ""
        presenter.brandName = selectedId

        requireView().findViewById<AlibabaTextView>(R.id.mTvName).text = selectedId
        requireView().findViewById<View>(R.id.mViewName).setOnClickListener(OverviewDetailClickListener(this))

        mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = selectedId
        mClOverflowTitleView.setOnClickListener(NoOpClickListener.instance)
        mClOverflowTitleView.findViewById<View>(R.id.mViewTop).setOnClickListener(OverviewActionClickListener(this))

        requestTrendData()
    }

    /**
     * Callers must set presenter.brandName first, because both loads run for whatever brand the
     * presenter currently holds.
     */
    fun requestTrendData() {
        presenter.loadTrendByDate(selectedDate)
        // trendDimLabel is a label from createDimensions; DataSaleTrend maps it to the numeric
        // type the presenter expects.
        presenter.loadTrendDataLine(dataType = DataSaleTrend.getDataTypeByName(trendDimLabel))
    }

    override val arrowView: View get() = requireView().findViewById(R.id.mIconDown)

    /**
     * Built in the same order as mIndustryList, so a popup position is also a valid index into
     * that list.
     */
    override val popupItems: List<String> get() = mutableListOf<String>().also { list ->
        mIndustryList.forEach { list.add(it.brand ?: "") }
    }

    override fun onPopupItemSelected(adapter: SelectAdapter, position: Int) {

        // Both brand popups are kept on the same selection. Each adapter is refreshed only when
        // its position actually changes.
        mIndustryPopupManager.adapter.apply {
            if (position != selectedPosition) {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }

        mBottomIndustryPopupManager.adapter.apply {
            if (position != selectedPosition) {
                selectedPosition = position
                notifyDataSetChanged()
            }
        }

        // Relies on popupItems and mIndustryList sharing one order; a null brand becomes an empty
        // name.
        val selectItem = mIndustryList[position]
        selectedId = selectItem.brand ?: ""
        val brandName = selectItem.brand ?: ""
        mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = brandName
        requireView().findViewById<AlibabaTextView>(R.id.mTvName).text = brandName
        presenter.brandName = selectedId
        requestTrendData()
    }

    /**
     * Trend dimension labels in display order; the chosen label is later mapped to a data type in
     * requestTrendData.
     */
    override fun createDimensions(): MutableList<String> {
        val dimensions = mutableListOf<String>()
        dimensions.add("销量")
        dimensions.add("销售额")
        dimensions.add("店铺数")
        dimensions.add("商品数")
        return dimensions
    }

    /*销售趋势表格*/

    override fun showTrendData(list: List<BrandDataTrendBean>) {
        val tableData = mutableListOf<SaleTrendAdapter.TrendItem>()
        tableData.apply {
            if (list.isNotEmpty()) {
                // The header row, type 1, is added only when rows exist, so an empty response
                // leaves the table empty and its empty view visible.
                add(SaleTrendAdapter.TrendItem(1, "月份", "销量", "销售额", "成交均价"))
            }
            list.forEach {

                val rawDate = it.trendDate
                var date: String?
                if (rawDate.isNullOrEmpty()) {
                    date = ""
                } else {
                    // A yyyyMM value is reformatted to yyyy/MM. A value that fails to parse is
                    // shown as it came.
                    try {
                        val oldFormat = "yyyyMM"
                        val newFormat = "yyyy/MM"
                        val sdf = SimpleDateFormat(oldFormat)
                        val updateDate = sdf.parse(rawDate)
                        date = SimpleDateFormat(newFormat).format(updateDate)
                    } catch (e: Exception) {
                        date = rawDate
                    }
                }

                // Data rows use type 2; a null volume or amount is passed on as null text instead
                // of "null".
                add(SaleTrendAdapter.TrendItem(2, date, it.saleVolume?.toString(), it.saleAmount?.toString(), it.avgPrice))
            }
        }
        setEmptyViewVisible(mDetailDataAdapter.emptyView, tableData.isEmpty())
        mDetailDataAdapter.setNewData(tableData)
    }

    /*销售趋势曲线*/
    override fun showSaleTrend(list: ArrayList<DataSaleTrend>) {

        val chartData = ArrayList<Entry>()
        // x is the list index, so points are evenly spaced in list order. A null value is plotted
        // as 0, and each bean is kept as the entry's data for later lookup.
        list.forEachIndexed { index, saleTrendBean ->

            chartData.add(Entry(index.toFloat(), (saleTrendBean.value?.toFloat() ?: 0f), saleTrendBean))
        }

        setEmptyViewVisible(requireView().findViewById<LinearLayout>(R.id.llNoData), chartData.isEmpty())

        // The final visibility of llNoData is set here: hidden by default, and shown with an early
        // return when the list is empty, so the chart is not rebound with no points.
        requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
        if (list.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
            return
        }

        val model = ChartSettingModel(
            requireView().findViewById<LineChart>(R.id.mHsSaleTrend),
            requireView().findViewById<LinearLayout>(R.id.llContent),
            null,
            tvDate = requireView().findViewById<TextView>(R.id.tvDate),
            tvCount = requireView().findViewById<TextView>(R.id.tvCount),
            llNoData = requireView().findViewById<LinearLayout>(R.id.llNoData)
        )
        val binder = ChartSettingBinder(model)
        // Stored on the base-class field so the current binder stays reachable after this call.
        chartBinder = binder
        model.dataList = chartData
        binder.bind(model)

        requireView().findViewById<HorizontalSwipeLineChartView>(R.id.mHsSaleTrend).invalidate()
    }

    /*品牌概览*/
    override fun showOverView(bean: BrandOverViewBean) {

        var imageUrl = bean.brandLogo ?: ""

        if (!imageUrl.startsWith("http")) {
            imageUrl = "http:$imageUrl"
        }

        // Read through the PreferenceProperty delegate under the key "isShow", falling back to
        // false when nothing is stored.
        val isShow by PreferenceProperty<Boolean>("isShow", false)
        if (isShow) {
            requireView().findViewById<ImageView>(R.id.mIvTopTipBg).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mTvTopTipBg).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.mTvTopTipBg).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.mIvTopTipBg).visibility = View.GONE
        }

        // Posted so TopMarginRunnable runs after the tip views' visibility change has been laid
        // out.
        requireView().findViewById<ConstraintLayout>(R.id.mClOverView).post(TopMarginRunnable(this))


        requireView().findViewById<AlibabaTextView>(R.id.mTvName).text = bean.brand
        ImageLoader.loadRoundedImage(this, imageUrl, requireView().findViewById<ImageView>(R.id.mIvLogo), AppUtils.dpToPx(4f))

        // The overflow title mirrors the main header's name and logo, so both stay in step when
        // the bean changes.
        mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = bean.brand
        ImageLoader.loadRoundedImage(this, imageUrl, mClOverflowTitleView.findViewById<ImageView>(R.id.mIvOverflowLogo), AppUtils.dpToPx(4f))

        // Always six items in this fixed order, so the empty view below is always hidden.
        val dataList = ArrayList<OverViewItem>()
        dataList.add(OverViewItem("销量", bean.saleVolume, bean.saleVolumeMomRatio))
        dataList.add(OverViewItem("销售额", bean.saleAmount, bean.saleAmountMomRatio))
        dataList.add(OverViewItem("成交均价", bean.avgPrice, bean.avgPriceMomRatio))
        dataList.add(OverViewItem("商品数", bean.itemCount, bean.itemCountMomRatio))
        dataList.add(OverViewItem("店铺数", bean.shopCount, bean.shopCountMomRatio))
        dataList.add(OverViewItem("收藏次数", bean.collectCount, bean.collectCountMomRatio))

        setEmptyViewVisible(mOverViewDataAdapter.emptyView, dataList.isEmpty())

        mOverViewDataAdapter.setNewData(dataList)

    }

}
