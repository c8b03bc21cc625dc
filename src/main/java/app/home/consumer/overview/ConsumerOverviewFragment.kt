/*
 * Shows a consumer comment page with a category title, a fixed tip list, a month dropdown, four
 * summary cards, a list of original comments and a stacked horizontal bar chart of positive and
 * negative counts per distribution type. initToolbar builds the presenter and initRecycler
 * attaches this view to it, so the former must run first; initAdapter wires views and adapters,
 * and initData sets the presenter's month and starts the loads. The presenter answers through the
 * ConsumerView callbacks, each filling one section. selectedDate and presenter.date are shared
 * with DateChangeHandler, which changes both and reloads.
 */
package app.home.consumer.overview

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consumer.presenter.ConsumerPresenter
import app.consumer.view.ConsumerView
import app.home.adapter.CommentOverviewAdapter
import app.home.adapter.ConsumerCommentAdapter
import app.home.adapter.TextItemAdapter
import app.chart.render.ChartZoomResetter
import app.chart.render.TotalPercentRenderer
import app.chart.render.TruncatedLabelFormatter
import app.di.component.FragmentComponent
import app.industry.datefilter.DateSelectPopup
import app.ui.base.BaseMvpFragment
import app.ui.list.GridSpacingDecoration
import app.ui.decoration.DividerDecoration
import app.ui.statusbar.NumberFormatter
import app.ui.statusbar.StatusBarUtils
import app.util.AppUtils
import app.util.DateUtils
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.ConsumerDistributionBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOriginalCommentBean
import com.talravel.aihuo.mvp.home.model.bean.ConsumerOverViewInfoBean
import com.talravel.aihuo.mvp.home.model.vo.CommentOverViewBean
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity
import com.talravel.aihuo.widget.AlibabaTextView
import com.talravel.aihuo.widget.DropDownView
import java.util.Objects

class ConsumerOverviewFragment : BaseMvpFragment<ConsumerPresenter>(), ConsumerView {

    companion object {
        /**
         * Index of the match updateDateDropdown takes when several dateList entries share the
         * selected value; 0 takes the first.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    var dateSelectPopup = DateSelectPopup()
    /**
     * Built on first use because it calls requireView(), so touching it before the fragment's view
     * exists throws IllegalStateException. Its chart is the one showDistribution fills.
     */
    private val zoomResetter by lazy {
        val chart = requireView().findViewById<HorizontalBarChart>(R.id.barChart)
        ChartZoomResetter(chart)
    }
    /**
     * Starts as the previous month in yyyy-MM form; initAdapter overwrites it with the host
     * activity's current month, and DateChangeHandler changes it later.
     */
    var selectedDate = DateUtils.formatOffsetMonth(-1, "yyyy-MM")
    /**
     * Entries are matched by value against selectedDate and shown by title in the dropdown.
     */
    var dateList = DateUtils.getRecentMonths(DateUtils.formatOffsetMonth(-1, "yyyy-MM"))
    private lateinit var overviewAdapter: CommentOverviewAdapter
    private lateinit var originalCommentAdapter: ConsumerCommentAdapter

    override fun getLayoutId(): Int = R.layout.fragment_consumer_overview

    override fun initToolbar() {
        val dataManager = (createFragmentComponent() as FragmentComponent).appComponent.getDataRepository()
        // A null repository fails here with a NullPointerException carrying this message, before
        // any presenter is built.
        Objects.requireNonNull(dataManager, "Cannot return null from a non-@Nullable component method")
        presenter = ConsumerPresenter(dataManager)
    }

    override fun initRecycler() {
        // presenter is assigned in initToolbar, so that must have run before this call.
        presenter.attachView(this)
    }

    override fun initAdapter() {
        // Casts the host to HomeActivity, so under any other activity this throws
        // ClassCastException.
        selectedDate = (activity as HomeActivity).currentMonth
        dateList = DateUtils.getRecentMonths((activity as HomeActivity).currentMonth)
        // the top margin and padding top
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val params = requireView().findViewById<AlibabaTextView>(R.id.mTvName).layoutParams as? ViewGroup.MarginLayoutParams
        // Adds the status bar height to the existing top margin, e.g. 16 px plus 72 px gives 88
        // px; when the params are not margin params, params is null and the whole assignment is
        // skipped.
        params?.topMargin = params?.topMargin?.plus(statusBarHeight) ?: statusBarHeight
        val overflowTitle = requireView().findViewById<ConstraintLayout>(R.id.mClOverflowTitle)
        // The overflow title gets the same status bar height as extra top padding, keeping its
        // other paddings.
        overflowTitle.setPadding(
            overflowTitle.paddingLeft,
            overflowTitle.paddingTop + statusBarHeight,
            overflowTitle.paddingRight,
            overflowTitle.paddingBottom
        )
        val tips = TextItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRvTip).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRvTip).adapter = tips
        tips.setNewData(
            listOf(
                "自动采集商品评价数据，AI智能语义分析掌握舆论风向",

                "可视化正负声量占比评估，深入洞察消费者需求",

                "基于特定人群、特定场景进行声量评估，明确产品创新、营销方向"
            )
        )
        // Fills the dropdown text from the selectedDate just read from the activity.
        updateDateDropdown()
        requireView().findViewById<DropDownView>(R.id.mDvDate).setOnClickListener(
            OverflowTitleClickListener(this)
        )
        overviewAdapter = CommentOverviewAdapter()
        requireView().findViewById<ConstraintLayout>(R.id.mClDataDetail)
            .apply {
                findViewById<TextView>(R.id.mTvTitle).text = "评论概览"
                findViewById<RecyclerView>(R.id.mRvDetailData).apply {
                    // Two columns, so the four cards from showOverview form a two by two grid.
                    layoutManager = GridLayoutManager(context, 2)
                    addItemDecoration(
                        GridSpacingDecoration(
                            leftMargin = AppUtils.dpToPx(12f),
                            rightMargin = AppUtils.dpToPx(12f),
                            horizontalSpacing = AppUtils.dpToPx(12f),
                            spanCount = 2
                        )
                    )
                    adapter = overviewAdapter
                }
            }


        originalCommentAdapter = ConsumerCommentAdapter()
        requireView().findViewById<ConstraintLayout>(R.id.mClOriginComment)
            .apply {
                findViewById<RecyclerView>(R.id.mRvComment).apply {
                    layoutManager = LinearLayoutManager(activity)
                    addItemDecoration(
                        DividerDecoration(
                            color = Color.parseColor("#FFE6E6E6"),
                            startMargin = AppUtils.dpToPx(12f),
                            endMargin = AppUtils.dpToPx(12f)
                        )
                    )
                    adapter = originalCommentAdapter
                }
                // Inflated against the comment list so it gets layout params, but not attached;
                // its height is then forced to 230 dp before it is handed to the adapter.
                val emptyView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_empty_view, findViewById<RecyclerView>(R.id.mRvComment), false)
                emptyView.layoutParams.height = AppUtils.dpToPx(230f)
                originalCommentAdapter.setEmptyView(emptyView)
            }
        requireView().findViewById<NestedScrollView>(R.id.mNsv).setOnScrollChangeListener(
            OverflowTitleScrollListener(this)
        )
    }

    override fun initData() {
        presenter.apply {
            // Set before the loads so they start with the selected month already in place.
            date = selectedDate
            // Only this initial load fetches the category keywords; DateChangeHandler reloads just
            // the other three sections.
            loadCategoryKeywords()
            loadComments()
            loadDistribution()
            loadOverview()
        }
    }


    override fun onResume() {
        super.onResume()
        // Resetting zoom here and in onShown also creates the lazy zoomResetter on its first
        // access.
        zoomResetter.resetZoom()
    }

    override fun onShown() {
        zoomResetter.resetZoom()
    }

    override fun showKeyword(categoryName: String) {
        requireView().findViewById<AlibabaTextView>(R.id.mTvName).text = categoryName
        requireView().findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = categoryName
    }


    /**
     * A null bean still yields all four cards, with each count passed to NumberFormatter as null.
     */
    override fun showOverview(bean: ConsumerOverViewInfoBean?) {
        overviewAdapter.setNewData(
            listOf(
                CommentOverViewBean(
                    R.drawable.ic_consumer_comment_count,
                    "#0D2F54EB",
                    NumberFormatter.formatCompactAny(bean?.commentCount),
                    "评论数",
                    "#FFF5F6FF"
                ),
                CommentOverViewBean(
                    R.drawable.ic_consumer_voice_count,
                    "#0D802FEB",
                    NumberFormatter.formatCompactAny(bean?.keywordCount),
                    "声量数",
                    "#FFF8F5FE"
                ),
                CommentOverViewBean(
                    R.drawable.ic_good_voice_count,
                    "#0D2FC7EB",
                    NumberFormatter.formatCompactAny(bean?.goodKeywordCount),
                    "正向声量数",
                    "#FFF5FCFE"
                ),
                CommentOverViewBean(
                    R.drawable.ic_bad_voice_count,
                    "#0DE48033",
                    NumberFormatter.formatCompactAny(bean?.badKeywordCount),
                    "负向声量数",
                    "#FFFDF8F6"
                )
            )
        )
    }

    override fun showComments(list: List<ConsumerOriginalCommentBean>?) {
        originalCommentAdapter.setNewData(list)
    }

    override fun showDistribution(list: List<ConsumerDistributionBean>?) {
        // On a null or empty list only the empty view is shown; the chart is left as it was,
        // including any earlier data.
        if (list.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.mVoiceAnalyzeEmptyView).visibility = View.VISIBLE
            return
        } else {
            requireView().findViewById<View>(R.id.mVoiceAnalyzeEmptyView).visibility = View.GONE
        }
        val entries = arrayListOf<BarEntry>()
        val xAxisLabels = mutableListOf<String>()
        val totalRatios = mutableListOf<Float>()
        // Reversed, so the list's first item gets the highest index: types A, B, C become entries
        // 0 (C), 1 (B), 2 (A). Missing counts and ratios count as 0.
        list.reversed().forEachIndexed { index, item ->
            val positive = item.goodKeywordCount ?: 0f
            val negative = item.badKeywordCount ?: 0f
            // Each bar stacks positive then negative, the same order as the two colors set on the
            // data set below.
            entries.add(BarEntry(index.toFloat(), floatArrayOf(positive, negative)))
            xAxisLabels.add(item.distributionType.orEmpty())
            totalRatios.add(item.distributionTypeRatio ?: 0f)
        }
        val chart = zoomResetter.chart
        val dataSet = BarDataSet(entries, "").apply {
            setColors(Color.parseColor("#FF2FC7EB"), Color.parseColor("#FFE48033"))
            isHighlightEnabled = false
        }
        val barData = BarData(dataSet).apply {
            // With one bar per integer index, each bar fills 0.66 of its unit step, leaving gaps
            // between neighbours.
            barWidth = 0.66f
        }
        chart.data = barData
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Granularity 1 keeps one label per integer index, so each label sits at one bar.
            granularity = 1f
            setDrawGridLines(false)
            setDrawAxisLine(false)
            valueFormatter = TruncatedLabelFormatter(xAxisLabels)
            textSize = 12f
            textColor = Color.parseColor("#1A1A1A")
        }
        chart.axisRight.isEnabled = false
        chart.axisLeft.apply {
            isEnabled = false
            // The left axis is hidden but pinned at 0, so bars grow from the zero line.
            axisMinimum = 0f
            setDrawGridLines(false)
            spaceBottom = 0f
            textSize = 0f
        }
        // sum of both stacked values per bar
        val stackTotals = entries.map { it.yVals.sum().toInt() }
        val viewPortHandler = chart.viewPortHandler
        // Touch and scaling are off, so the chart stays static.
        chart.setTouchEnabled(false)
        chart.setExtraRightOffset(62f)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.description.isEnabled = false
        chart.setScaleEnabled(false)
        chart.legend.isEnabled = false
        chart.setFitBars(false)
        chart.setDrawValueAboveBar(false)
        chart.invalidate()
        val animator = chart.animator
        // stackTotals holds the truncated sum of each bar's stack, e.g. 12.6 + 3.5 gives 16. It is
        // passed with totalRatios, and both are in the same order as entries.
        val barChartRender = TotalPercentRenderer(
            chart,
            animator,
            viewPortHandler,
            stackTotals.toMutableList(),
            totalRatios
        )
        // The renderer is swapped after data and axes are set, then notifyDataSetChanged and
        // invalidate redraw the chart with it.
        chart.renderer = barChartRender
        chart.notifyDataSetChanged()
        chart.invalidate()
        // Maps the origin, value zero on both axes, to screen pixels through the left-axis
        // transformer; the array is overwritten in place, and its first element is the horizontal
        // pixel where bars start.
        val transformer = requireView().findViewById<HorizontalBarChart>(R.id.barChart).getTransformer(YAxis.AxisDependency.LEFT)
        val pixels = floatArrayOf(0f, 0f)
        transformer.pointValuesToPixel(pixels)
        val labelParams = requireView().findViewById<TextView>(R.id.tvVoiceCountLabel).layoutParams as? ViewGroup.MarginLayoutParams
        if (labelParams != null) {
            // Aligns the count label's left edge with that pixel; reassigning layoutParams makes
            // the view lay itself out again.
            labelParams.leftMargin = pixels[0].toInt()
            requireView().findViewById<TextView>(R.id.tvVoiceCountLabel).layoutParams = labelParams
        }
    }

    fun updateDateDropdown() {
        // Picks the first entry whose value equals selectedDate; with no match the dropdown shows
        // an empty string.
        val currentDate = dateList.filter {
            it.value == selectedDate
        }.getOrNull(DEFAULT_INDEX)
        requireView().findViewById<DropDownView>(R.id.mDvDate).setContent(currentDate?.title.orEmpty())
    }
}
