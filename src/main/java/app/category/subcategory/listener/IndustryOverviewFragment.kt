/*
 * Shows an industry category overview screen with a market overview grid, a sub-category rank list
 * and a sale-trend line chart, all for one category picked from a monitor list. Control starts in
 * initData, which asks for the update time. showUpdateTime then sets every date field from the
 * server's month, wires the section click handlers and requests the monitor list. showMonitorList
 * selects the first category and calls refreshData, whose presenter requests come back through the
 * IndustryView callbacks. selectedId, presenter.categoryId, the date fields and mIndustryList are
 * shared, and mIndustryList's indexes must match the popup rows.
 */
package app.category.subcategory.listener

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.statusbar.PreferenceProperty
import app.chart.renderer.ChartSettingBinder
import app.chart.renderer.ChartSettingModel
import app.di.component.FragmentComponent
import app.brand.overview.BaseTrendFragment
import app.industry.presenter.IndustryPresenter
import app.industry.datefilter.DateSelectPopup
import app.industry.adapter.SubCategoryRankAdapter
import app.industry.view.IndustryView
import app.login.dialog.UpdateDialog
import app.ui.popup.item.SelectAdapter
import app.util.AppUtils
import app.util.DateUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseActivity
import com.talravel.aihuo.chart.HorizontalSwipeLineChartView
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend
import com.talravel.aihuo.mvp.brand.model.OverViewItem
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean
import com.talravel.aihuo.mvp.industry.model.MarketOverViewBean
import com.talravel.aihuo.mvp.industry.model.SaleTrendBean
import com.talravel.aihuo.mvp.industry.model.SubCategoryRankBean
import com.talravel.aihuo.mvp.mine.model.VersionInfoBean
import com.talravel.aihuo.widget.AlibabaTextView
import com.talravel.aihuo.widget.EmptyView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects

class IndustryOverviewFragment : BaseTrendFragment<IndustryPresenter>(), IndustryView {

    /**
     * A null list is stored as an empty list, so the popups still get built. With no first entry
     * the method returns before anything is selected or loaded, and selectedId keeps its earlier
     * value.
     */
    override fun showMonitorList(data: ArrayList<MonitorListBean>?) {
        mIndustryList = data ?: ArrayList()
        initIndustryPopup()
        initBottomIndustryPopup()
        val firstMonitorBean = mIndustryList.firstOrNull() ?: return
        // The presenter's categoryId has to be set before refreshData, because every load in
        // refreshData reads it.
        selectedId = firstMonitorBean.categoryId ?: ""
        presenter.categoryId = selectedId
        // Kotlin string templates print a missing mapping or name as "null", so a category without
        // a mapping shows as "null-null".
        val name =
            "${firstMonitorBean.categoryMapping?.cat1tName}-${firstMonitorBean.categoryMapping?.cat2tName}"
        requireView().findViewById<AlibabaTextView>(R.id.mTvName).text = name
        // The header row opens the bottom category popup.
        requireView().findViewById<View>(R.id.mViewCategory).setOnClickListener(DismissLabelClick(this))
        mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = name
        // 消费点击事件
        mClOverflowTitleView.setOnClickListener {

        }
        // The pinned title opens the category popup under the tab's title container.
        mClOverflowTitleView.findViewById<View>(R.id.mViewTop).setOnClickListener(ExpandCloseClick(this))
        refreshData()
    }

    /**
     * These labels are the values the trend dimension can take; showSaleTrend's when maps each one
     * to a field of a trend item.
     */
    override fun createDimensions(): List<String> {
        return mutableListOf(
            "销量", "销售额", "品牌数", "店铺数", "商品数"
        )
    }

    override fun showSaleTrend(data: SaleTrendBean?) {
        val dataList: ArrayList<Entry> = arrayListOf()
        // A null bean or a null trendList leaves dataList empty, and that takes the no-data path
        // below.
        data?.trendList?.forEachIndexed { index, item ->
            val yIndex = when (trendDimLabel) {
                "销量" -> {
                    item.saleVolume ?: "0"
                }
                "销售额" -> {
                    item.saleAmount ?: "0"
                }
                "店铺数" -> {
                    item.shopCount ?: "0"
                }
                "品牌数" -> {
                    item.brandCount ?: "0"
                }
                "商品数" -> {
                    item.itemCount ?: "0"
                }
                else -> {
                    item.saleVolume ?: "0"
                }
            }
            // A five-character trendDateType is read as quarter mode, and each item's date is cut
            // into year and quarter. An item date "20232" gives "23年2季度". Otherwise a yyyyMM date
            // such as "202305" becomes "23-05".
            val dateTypeStr = if (trendDateType.length == 5) {
                "${item.trendDate?.substring(2, 4)}年${item.trendDate?.last()}季度"
            } else {
                var trendDate = item.trendDate ?: ""
                if (trendDate.isNotEmpty()) {
                    // If parsing fails, the exception is caught and trendDate keeps its raw server
                    // text as the label.
                    try {
                        val sdf = SimpleDateFormat("yyyyMM")
                        val format = sdf.parse(trendDate)
                        trendDate = SimpleDateFormat("yy-MM").format(format)
                    } catch (ex: java.lang.Exception) {

                    }
                }
                trendDate
            }
            // x is the list index, so points are evenly spaced in server order. yIndex is a
            // String. A non-numeric value throws NumberFormatException from toFloat. A decimal
            // such as "12.5" is cut to 12 for the point's value.
            dataList.add(
                Entry(
                    index.toFloat(), yIndex.toFloat(),
                    DataSaleTrend(
                        dateTypeStr, yIndex.toDouble().toLong(),
                        DataSaleTrend.getDataTypeByName(trendDimLabel)
                    )
                )
            )
        }
        setEmptyViewVisible(requireView().findViewById<LinearLayout>(R.id.llNoData), dataList.isNullOrEmpty())
        requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
        if (dataList.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
            return
        }
        // The chart, the content container, the date and count text views and the no-data layout
        // all come from this fragment's own layout, and the binder reads them from the model.
        val chartSettingModel = ChartSettingModel(
            requireView().findViewById<LineChart>(R.id.mHsSaleTrend),
            requireView().findViewById<LinearLayout>(R.id.llContent),
            null,
            tvDate = requireView().findViewById<TextView>(R.id.tvDate),
            tvCount = requireView().findViewById<TextView>(R.id.tvCount),
            llNoData = requireView().findViewById<LinearLayout>(R.id.llNoData)
        )
        // A new binder is built on every call and replaces the stored one. avoidFirstLastClipping
        // is set before bind, and the entries are assigned to the model before bind reads it.
        chartBinder = ChartSettingBinder(chartSettingModel).apply {
            chart.xAxis.setAvoidFirstLastClipping(true)
        }
        chartSettingModel.dataList = dataList
        chartBinder.bind(chartSettingModel)
        requireView().findViewById<HorizontalSwipeLineChartView>(R.id.mHsSaleTrend).invalidate()
    }

    /**
     * The industry trend arrives as a SaleTrendBean (above); this list form is the brand screen's.
     */
    override fun showSaleTrend(list: ArrayList<DataSaleTrend>) {
    }

    /**
     * Both category popups are kept on the same selection, so the change shows whichever popup is
     * opened next. Each adapter is notified only when its position actually changes.
     */
    override fun onPopupItemSelected(
        adapter: SelectAdapter,
        position: Int
    ) {
        if (position != mBottomIndustryPopupManager.adapter.selectedPosition) {
            mBottomIndustryPopupManager.adapter.selectedPosition = position
            mBottomIndustryPopupManager.adapter.notifyDataSetChanged()
        }
        if (position != mIndustryPopupManager.adapter.selectedPosition) {
            mIndustryPopupManager.adapter.selectedPosition = position
            mIndustryPopupManager.adapter.notifyDataSetChanged()
        }
        // position indexes mIndustryList directly. This holds only because popupItems is built
        // from the same list in the same order, and an index outside it throws.
        val selectedBean = mIndustryList[position]
        selectedId = selectedBean.categoryId ?: ""
        val name =
            "${selectedBean.categoryMapping?.cat1tName}-${selectedBean.categoryMapping?.cat2tName}"
        mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = name
        requireView().findViewById<AlibabaTextView>(R.id.mTvName).text = name
        presenter.categoryId = selectedId
        refreshData()
    }

    /**
     * The field start month and end month go first, and the newly chosen type goes last.
     */
    override fun onTrendDataTypeChanged(dataType: Int) {
        presenter.loadTrend(
            this.trendDateType,
            this.trendEndDate, dataType
        )
    }


    /**
     * The tip views follow the stored "isShow" preference, which is read through the property
     * delegate and defaults to false, so they stay hidden until that flag is set.
     */
    override fun showMarketOverview(data: MarketOverViewBean) {
        val isShow: Boolean by PreferenceProperty("isShow", false)

        if (isShow) {
            requireView().findViewById<ImageView>(R.id.mIvTopTipBg).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mTvTopTipBg).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.mTvTopTipBg).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.mIvTopTipBg).visibility = View.GONE
        }

        // Exactly nine items are always added, each pairing a label with a value and its
        // month-on-month ratio, so the isNullOrEmpty check below always hides the empty view.
        val dataList = mutableListOf<OverViewItem>()
        dataList.add(
            OverViewItem(
                "品牌数", data.brandCount,
                data.brandCountMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "店铺数", data.shopCount,
                data.shopCountMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "商品数", data.itemCount,
                data.itemCountMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "收藏次数", data.collectCount,
                data.collectCountMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "销量", data.saleVolume,
                data.saleVolumeMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "销售额", data.saleAmount,
                data.saleAmountMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "评论数", data.commentCount,
                data.commentCountMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "预售销量", data.preSaleVolume,
                data.preSaleVolumeMomRatio
            )
        )
        dataList.add(
            OverViewItem(
                "预售销售额", data.preSaleAmount,
                data.preSaleAmountMomRatio
            )
        )
        setEmptyViewVisible(mOverViewDataAdapter.emptyView, dataList.isNullOrEmpty())
        mOverViewDataAdapter.setNewData(dataList)
    }

    /**
     * A null or empty list shows the adapter's empty view, which initAdapter installs.
     */
    override fun showSubCategoryRanks(data: ArrayList<SubCategoryRankBean>?) {
        setEmptyViewVisible(mSubCategoryAdapter.emptyView, data.isNullOrEmpty())
        mSubCategoryAdapter.setNewData(data)
    }

    /**
     * Rebuilt from mIndustryList on each read, in the same "cat1-cat2" format as the titles.
     * onPopupItemSelected depends on this index alignment.
     */
    override val popupItems: List<String>
        get() = mIndustryList.map {
            "${it.categoryMapping?.cat1tName}-${it.categoryMapping?.cat2tName}"
        }


    @JvmField var startDate = DateUtils.getYearMonthBefore(1)
    @JvmField var startDateType = DateUtils.getYearMonthBefore(1)
    @JvmField var trendDateType = DateUtils.getYearMonthBefore(14)
    @JvmField var trendEndDate = DateUtils.getYearMonthBefore(1)

    private lateinit var mSubCategoryAdapter: SubCategoryRankAdapter
    /**
     * The quarter and recent-month option lists are rebuilt in showUpdateTime from the server
     * month. The date labels are found by matching values against dateSelectOptions.
     */
    var dateSelectList = DateUtils.getQuarterOptions()
    var dateSelectOptions = DateUtils.getRecentMonths()

    override fun getLayoutId() = R.layout.fragment_industry_overview

    /**
     * Issues three requests: the sub-category ranks for startDate, the trend by startDateType, and
     * the sale trend from trendDateType to trendEndDate. Each one uses the presenter's current
     * categoryId.
     */
    fun refreshData() {
        presenter.loadSubCategoryRanks(startDate)
        presenter.loadTrendByDate(
            startDateType
        )
        presenter.loadTrend(
            trendDateType, trendEndDate
        )
    }

    override fun showUpdateTime(data: UpdateTimeBean?) {
        // The first date is parsed outside any try, so a malformed insertDate throws
        // ParseException. A null or empty one adds nothing. "20240315" is shown as "03月".
        requireView().findViewById<TextView>(R.id.mTvUpdateDateIntro).text =
            StringBuilder().append("部分数据已更新至")
                .append(data?.insertDate.let { insertDate ->
                    if (insertDate.isNullOrEmpty()) {
                        ""
                    } else {
                        SimpleDateFormat("MM月").format(
                            SimpleDateFormat("yyyyMMdd").parse(
                                insertDate
                            )
                        )
                    }
                }).append("，全部数据需在")
                .append(data?.allDataUpdateDate.let { insertDate ->
                    var formatStr = ""
                    if (!insertDate.isNullOrEmpty()) {
                        try {
                            val parse = SimpleDateFormat("yyyyMMdd").parse(insertDate)
                            val calendar = Calendar.getInstance()
                            calendar.time = parse
                            formatStr = if (calendar.get(Calendar.YEAR) == Calendar.getInstance()
                                    .get(Calendar.YEAR)
                            ) {
                                SimpleDateFormat("MM月dd日").format(calendar.time)
                            } else {
                                SimpleDateFormat("yyyy年MM月dd日").format(calendar.time)
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    formatStr
                }).append("后全量更新").toString()
        // A null monthDate keeps the previous dateMonth. Every date field below is derived from
        // it, so this assignment must come first.
        dateMonth = data?.monthDate ?: dateMonth
        startDate = dateMonth
        startDateType = dateMonth
        // The trend start is the value of the last entry in the recent-month options built from
        // dateMonth. If that list is empty, the previous trendDateType stays.
        trendDateType = DateUtils.getRecentMonths(dateMonth).lastOrNull()?.value ?: trendDateType
        trendEndDate = dateMonth
        dateSelectList = DateUtils.getQuarterOptions(trendEndDate)
        dateSelectOptions = DateUtils.getRecentMonths(dateMonth)
        requireView().findViewById<LinearLayout>(R.id.mLlMarketDate).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.mIconIndustryInfo).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.mIconIndustryInfo).setOnClickListener(ShowTipsClick(this))
        requireView().findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvTitle).text =
            "市场关注规模"
        requireView().findViewById<ConstraintLayout>(R.id.mClOverView).setOnClickListener(HideTipsClick(this))
        requireView().findViewById<TextView>(R.id.mTvTips).setOnClickListener(TipsNoopClick.INSTANCE)
        requireView().findViewById<Group>(R.id.mDateChooseGroup).visibility = View.GONE
        // A title is found by matching values against dateSelectOptions; if nothing matches,
        // firstOrNull yields null and the text is null.
        requireView().findViewById<TextView>(R.id.mTvMarketDateSelect).text =
            dateSelectOptions.firstOrNull { it.value == startDateType }?.title
        // Each section's date rows open the shared DateSelectPopup: the type row on the type tab,
        // the date rows on the start (or end) tab.
        requireView().findViewById<LinearLayout>(R.id.mLlMarketDateType).setOnClickListener(StatusSwitchAltClick(this))
        requireView().findViewById<LinearLayout>(R.id.mLlMarketDateSelect).setOnClickListener(StatusSwitchClick(this))
        requireView().findViewById<ConstraintLayout>(R.id.mClDataTrend).findViewById<TextView>(R.id.mTvTitle).text =
            "销售趋势"
        requireView().findViewById<LinearLayout>(R.id.mLlTrendDate).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.mLlTrendDateType).setOnClickListener(RankSwitchClick(this))
        requireView().findViewById<LinearLayout>(R.id.mLlTrendDateSelect).setOnClickListener(RankTabClick(this))
        requireView().findViewById<TextView>(R.id.mTvTrendDateSelect).text =
            dateSelectOptions.firstOrNull { it.value == trendDateType }?.title
        requireView().findViewById<LinearLayout>(R.id.mLlTrendEndDateSelect).setOnClickListener(RankSwitchAltClick(this))
        requireView().findViewById<TextView>(R.id.mTvTrendEndDateSelect).text =
            dateSelectOptions.firstOrNull { it.value == trendEndDate }?.title
        requireView().findViewById<TextView>(R.id.mTvDateSelect).text =
            dateSelectOptions.firstOrNull { it.value == startDate }?.title

        requireView().findViewById<ImageView>(R.id.mIvInfo).setOnClickListener(ShowSubCategoryTipsClick(this))
        requireView().findViewById<ConstraintLayout>(R.id.mClSubCategory).setOnClickListener(HideSubCategoryTipsClick(this))
        requireView().findViewById<TextView>(R.id.mTvSubCategoryTips).setOnClickListener(TipsNoopClick.INSTANCE)
        requireView().findViewById<LinearLayout>(R.id.mLlDateType).setOnClickListener(DateSwitchAltClick(this))
        requireView().findViewById<LinearLayout>(R.id.mLlDateSelect).setOnClickListener(DateSwitchClick(this))
        // The monitor list is requested only after the dates are set. Its callback,
        // showMonitorList, runs refreshData, so the first loads use these server-derived dates.
        presenter.getMonitorList("industry")
    }

    override fun showVersionInfo(data: VersionInfoBean?) {
        if (data == null) {
            return
        }
        // Status 0 shows no dialog, and so does a missing one. Null data is ignored. Missing
        // version text becomes "".
        if ((data.status ?: 0) != 0) {
            val updateDialog = UpdateDialog(
                requireActivity() as BaseActivity,
                data.lastAppVersion ?: "",
                data.versionDesc ?: "",
                data.status ?: 0,
                ""
            )
            updateDialog.show()
        }
    }

    /**
     * One popup instance is shared by every section's date rows and scroll runnables; the tab it
     * opens on depends on the caller.
     */
    @JvmField val dateSelectPopup = DateSelectPopup()

    /**
     * The app bar is collapsed first. Measuring and scrolling are posted 100 ms later so the
     * collapse can take effect; the runnable scrolls the section's date bar to the top and opens
     * the date popup on the tab openType names.
     */
    fun scrollToSubCategory(openType: String) {
        // The sub-category tips text is hidden before the scroll, as its click handlers do.
        if (requireView().findViewById<TextView>(R.id.mTvSubCategoryTips).visibility == View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.mTvSubCategoryTips).visibility = View.GONE
        }
        requireView().findViewById<AppBarLayout>(R.id.mAbl)
            .setExpanded(false)
        requireView().findViewById<NestedScrollView>(R.id.mNsv).postDelayed(ScrollToRankRunnable(this, openType), 100)
    }

    /**
     * Same for the market overview section.
     */
    fun scrollToMarketOverview(openType: String) {
        // The market overview's tips text is hidden the same way before that section is scrolled
        // to.
        if (requireView().findViewById<TextView>(R.id.mTvTips).visibility == View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.mTvTips).visibility = View.GONE
        }
        requireView().findViewById<AppBarLayout>(R.id.mAbl)
            .setExpanded(false)
        requireView().findViewById<NestedScrollView>(R.id.mNsv).postDelayed(ScrollToOverViewRunnable(this, openType), 100)
    }

    /**
     * Same for the sale-trend section, whose popup picks a start and an end.
     */
    fun scrollToDataTrend(openType: String) {
        requireView().findViewById<AppBarLayout>(R.id.mAbl)
            .setExpanded(false)
        requireView().findViewById<NestedScrollView>(R.id.mNsv).postDelayed(ScrollToDataTrendRunnable(this, openType), 100)
    }

    /**
     * The presenter is created here from the data repository of the fragment's component.
     * initRecycler attaches the view to it and initData sends requests through it, so both rely on
     * this having run.
     */
    override fun initToolbar() {
        val repository = (createFragmentComponent() as FragmentComponent).appComponent.getDataRepository()
        // requireNonNull throws NullPointerException with this message if the component returns no
        // repository.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method")
        presenter = IndustryPresenter(repository)
    }

    override fun initRecycler() {
        presenter.attachView(this)
    }

    override fun initAdapter() {
        super.initAdapter()
        // The rank adapter is created and set on the RecyclerView in one step, through this@run
        // inside apply. A vertical LinearLayoutManager lists the ranks one under another.
        requireView().findViewById<RecyclerView>(R.id.mRvDetailData).run {
            layoutManager = LinearLayoutManager(activity)
            mSubCategoryAdapter = SubCategoryRankAdapter().apply {
                this@run.adapter = this
            }
            mSubCategoryAdapter.setEmptyView(EmptyView(requireActivity()))
            //负外边距使NestedScrollView上移
            val nestedLayoutParams =
                requireView().findViewById<NestedScrollView>(R.id.mNsv).layoutParams as ViewGroup.MarginLayoutParams
            // The two offsets are added together into one negative top margin on the
            // NestedScrollView's layout params.
            nestedLayoutParams.topMargin = AppUtils.dpToPx(-27f) - AppUtils.dpToPx(24f)
        }
    }

    /**
     * The update-time request starts the load chain that leads through showUpdateTime and
     * showMonitorList to refreshData. The version request, sent with the installed version name,
     * comes back through showVersionInfo.
     */
    override fun initData() {
        presenter.updateTime("3")
        presenter.versionInfo(AppUtils.getVersionName(requireActivity()))
    }

    /**
     * The down icon beside the category name is looked up in the view on every read.
     */
    override val arrowView: View
        get() = requireView().findViewById(R.id.mIconIndustryDown)
}
