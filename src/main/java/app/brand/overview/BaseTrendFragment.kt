/*
 * Base for fragments that show a three-column summary grid and a sales-trend list, with popups for
 * choosing an industry entry and a trend dimension. Construction fixes the previous month and the
 * dimension list from createDimensions. initAdapter then wires the views, both adapters, the trend
 * popup and listeners that each receive this fragment. Subclasses supply popupItems, arrowView and
 * the two abstract callbacks: both industry popups forward picks to onPopupItemSelected, and a
 * trend pick reaches onTrendDataTypeChanged through TrendDimSelectListener. Each popup-opening
 * method needs its init method run first and mIndustryList assigned, and
 * selectIndustryFromFragment also needs initAdapter to have run.
 */
package app.brand.overview

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aihuo.App
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity
import com.talravel.aihuo.widget.EmptyView
import com.talravel.aihuo.widget.IconFontTextView
import app.home.consumer.overview.IndustryTabFragment
import app.ui.activity.Callback
import app.ui.adapter.SaleTrendAdapter
import app.ui.adapter.OverviewAdapter
import app.chart.renderer.ChartSettingBinder
import app.text.SpannableBuilder
import app.ui.base.BaseMvpFragment
import app.ui.popup.BottomPopup
import app.ui.popup.ListPopup
import app.ui.popup.PlainPopup
import app.ui.popup.TitleTrendPopup
import app.ui.popup.item.SelectAdapter
import app.ui.statusbar.StatusBarUtils
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar

abstract class BaseTrendFragment<T : Callback> : BaseMvpFragment<T>() {

    lateinit var mOverViewDataAdapter: OverviewAdapter
    lateinit var mDetailDataAdapter: SaleTrendAdapter
    /**
     * Filled once in init; the same list instance goes to the trend popup and
     * TrendDimSelectListener, so a popup position indexes straight into it.
     */
    val dimensionList = mutableListOf<String>()
    /**
     * Compared against the categoryId, brand and shopId of each mIndustryList entry to find which
     * popup row to highlight.
     */
    var selectedId: String = ""
    var dateMonth: String
    var initialTrendDim: String
    /**
     * Current trend label; it starts equal to initialTrendDim and is replaced by
     * TrendDimSelectListener on each pick.
     */
    var trendDimLabel: String
    lateinit var chartBinder: ChartSettingBinder
    lateinit var mTrendDimPopupManager: TitleTrendPopup
    lateinit var mIndustryPopupManager: PlainPopup
    lateinit var mBottomIndustryPopupManager: BottomPopup
    lateinit var mIndustryList: List<MonitorListBean>
    abstract val popupItems: List<String>
    /**
     * Rotated by selectIndustryPosition when the bottom popup opens.
     */
    abstract val arrowView: View

    override fun getLayoutId(): Int = R.layout.fragment_brand_overview

    /**
     * Kotlin runs this block during base construction, after dimensionList and selectedId are set
     * but before any subclass property, so an override of createDimensions must not read subclass
     * state.
     */
    init {
        // Previous month, e.g. 202301
        dateMonth =
            SimpleDateFormat("yyyyMM").format(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        dimensionList.addAll(createDimensions())
        // First dimension, or empty when createDimensions returns none; initAdapter looks it up
        // again to preselect it.
        initialTrendDim = dimensionList.getOrNull(0).orEmpty()
        trendDimLabel = initialTrendDim
    }

    /**
     * The default gives no trend dimensions, which leaves the trend popup empty.
     */
    open fun createDimensions(): List<String> = mutableListOf()

    abstract fun onTrendDataTypeChanged(dataType: Int)

    abstract fun onPopupItemSelected(adapter: SelectAdapter, position: Int)

    /**
     * Must run before selectIndustryFromFragment, which shows this popup; the list is capped at
     * 260dp and starts with the first item selected.
     */
    fun initIndustryPopup() {
        mIndustryPopupManager =
            PlainPopup(mContext!!, object : ListPopup.Listener {
                override fun onItemSelected(adapter: SelectAdapter, position: Int) {
                    onPopupItemSelected(adapter, position)
                }

                override fun onWindowCreated(window: PopupWindow) {
                    window.setOnDismissListener(DimArrowDismissListener(this@BaseTrendFragment))
                }
            })
        mIndustryPopupManager.maxHeight = AppUtils.dpToPx(260f)
        mIndustryPopupManager.setData(popupItems)
        mIndustryPopupManager.setSelectedPosition(0)
    }

    /**
     * Counterpart of initIndustryPopup for the popup used by selectIndustryPosition; only the
     * dismiss listener class differs.
     */
    fun initBottomIndustryPopup() {
        mBottomIndustryPopupManager =
            BottomPopup(mContext!!, object : ListPopup.Listener {
                override fun onItemSelected(adapter: SelectAdapter, position: Int) {
                    onPopupItemSelected(adapter, position)
                }

                override fun onWindowCreated(window: PopupWindow) {
                    window.setOnDismissListener(ArrowRotateDismissListener(this@BaseTrendFragment))
                }
            })
        mBottomIndustryPopupManager.maxHeight = AppUtils.dpToPx(260f)
        mBottomIndustryPopupManager.setData(popupItems)
        mBottomIndustryPopupManager.setSelectedPosition(0)
    }

    /**
     * Toggles only the logo and title of the EmptyView with id mEmptyView inside emptyView;
     * nothing happens when emptyView is null or has no such child.
     */
    open fun setEmptyViewVisible(emptyView: View?, isVisible: Boolean) {
        emptyView?.findViewById<EmptyView>(R.id.mEmptyView)?.let { empty ->
            empty.logoView.visibility =
                if (isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            empty.titleView.visibility =
                if (isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun selectIndustryPosition() {
        // The popup is anchored to mViewLine of the host activity, so this throws
        // ClassCastException unless the fragment sits in a HomeActivity.
        mBottomIndustryPopupManager.show((activity as HomeActivity).findViewById<View>(R.id.mViewLine))
        // Turns the arrow from 360 to 180 degrees about its centre over 300 ms; fillAfter keeps it
        // at the flipped angle once the animation ends.
        val rotateAnimation =
            RotateAnimation(
                360f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )
        rotateAnimation.duration = 300
        rotateAnimation.fillAfter = true
        arrowView.startAnimation(rotateAnimation)
        // One id string can match a category, brand or shop entry; with no match indexOfFirst
        // gives -1, which is passed to the popup unchanged.
        val index =
            mIndustryList.indexOfFirst { item ->
                item.categoryId == selectedId || item.brand == selectedId || item.shopId == selectedId
            }
        mBottomIndustryPopupManager.setSelectedPosition(index)
    }

    lateinit var mClOverflowTitleView: View

    fun selectIndustryFromFragment() {
        // Does nothing unless the parent fragment is an IndustryTabFragment, whose title container
        // anchors the popup.
        val tab = parentFragment as? IndustryTabFragment ?: return
        mIndustryPopupManager.show(tab.getTitleContainer())
        val rotateAnimation =
            RotateAnimation(
                360f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            )
        rotateAnimation.duration = 300
        rotateAnimation.fillAfter = true
        // The arrow here is the icon inside mClOverflowTitleView, which only exists once
        // initAdapter has run.
        mClOverflowTitleView.findViewById<IconFontTextView>(R.id.mIconTopDown)
            .startAnimation(rotateAnimation)
        val index =
            mIndustryList.indexOfFirst { item ->
                item.categoryId == selectedId || item.brand == selectedId || item.shopId == selectedId
            }
        mIndustryPopupManager.setSelectedPosition(index)
    }

    override fun initAdapter() {
        // The overflow title is detached from its parent and kept in a field; its top padding
        // grows by the status bar height so its content clears the status bar.
        mClOverflowTitleView = view!!.findViewById(R.id.mClOverflowTitle)
        (mClOverflowTitleView.parent as? ViewGroup)?.removeView(mClOverflowTitleView)
        mClOverflowTitleView.visibility =
            View.VISIBLE
        mClOverflowTitleView.setPadding(
            mClOverflowTitleView.paddingLeft,
            mClOverflowTitleView.paddingTop + StatusBarUtils.getStatusBarHeight(requireActivity()),
            mClOverflowTitleView.paddingRight,
            mClOverflowTitleView.paddingBottom,
        )
        // LinkMovementMethod lets the ClickableSpan in the tip receive taps, and a highlight
        // colour of 0 stops the tapped range from being painted.
        view!!.findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvTopTipBg)
            .movementMethod = LinkMovementMethod.getInstance()
        view!!.findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvTopTipBg)
            .highlightColor = 0
        // Tip text ending with a clickable link to customer service
        val tipView = view!!.findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvTopTipBg)
        val tipText = SpannableBuilder()
        tipText.append("以下为示例数据，查看更多品类，维度数据请")
        // The link text gets the accent colour span plus ContractLinkSpan, which handles the tap.
        tipText.appendWithSpans(
            "联系客服",
            ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.color_4C65FF)),
            ContractLinkSpan(this),
        )
        tipView.text = tipText
        mOverViewDataAdapter = OverviewAdapter()
        // Three columns; this list's empty view is fixed at 146dp, while the detail list's empty
        // view keeps its default height.
        view!!.findViewById<RecyclerView>(R.id.mRvOverViewData).layoutManager =
            GridLayoutManager(activity, 3)
        val emptyView = EmptyView(requireContext())
        emptyView.emptyViewHeight = AppUtils.dpToPx(146f)
        mOverViewDataAdapter.setEmptyView(emptyView)
        view!!
            .findViewById<RecyclerView>(R.id.mRvOverViewData)
            .adapter = mOverViewDataAdapter
        mDetailDataAdapter = SaleTrendAdapter()
        view!!.findViewById<RecyclerView>(R.id.mRvDetailData).layoutManager =
            LinearLayoutManager(activity)
        mDetailDataAdapter.setEmptyView(EmptyView(requireContext()))
        view!!
            .findViewById<RecyclerView>(R.id.mRvDetailData)
            .apply { adapter = mDetailDataAdapter }
        // The listener shares dimensionList, so popup positions map to its labels; initIndex is 0
        // normally and -1 when the list is empty.
        mTrendDimPopupManager =
            TitleTrendPopup(mContext!!, TrendDimSelectListener(this, dimensionList))
        mTrendDimPopupManager.title = "销售趋势"
        mTrendDimPopupManager.setData(dimensionList)
        val initIndex = dimensionList.indexOf(initialTrendDim)
        mTrendDimPopupManager.setSelectedPosition(initIndex)
        view!!.findViewById<ConstraintLayout>(R.id.mClDataTrend).findViewById<TextView>(
            R.id.mTvTrend,
        ).text = trendDimLabel


        // ExpandClickListener, ToolbarOffsetListener and OverviewImageRunnable each receive this
        // fragment.
        view!!.findViewById<View>(R.id.mViewTrendChoose)
            .setOnClickListener(ExpandClickListener(this))

        view!!
            .findViewById<AppBarLayout>(R.id.mAbl)
            .addOnOffsetChangedListener(ToolbarOffsetListener(this))
        // post defers the crop until mIvBg is laid out, because drawToBitmap in
        // OverviewImageRunnable throws on a view that has not been laid out.
        view!!
            .findViewById<ImageView>(R.id.mIvBg)
            .post(OverviewImageRunnable(this))
    }
}
