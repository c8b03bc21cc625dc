/*
 * Runs a full-screen popup where the user picks a date type (month or quarter) and a start period,
 * plus an end period when isRange is set. Callers load state through setParams, and optionally
 * setSupportMonth, before calling showPopup. On its first call showPopup builds the window and
 * adapters once and wires the lists and header tabs to listener objects that are given this
 * instance. Every show then calls showTabContent with initLabel to sync texts and lists, switches
 * to the tab named by openType and highlights it through highlightTab. startMonth, endMonth,
 * defaultType, currentAction and selectedTab are shared by all methods and persist across shows,
 * because the window is reused.
 */
package app.industry.datefilter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aihuo.R
import com.talravel.aihuo.widget.IconFontTextView
import app.industry.adapter.DateTypeAdapter
import app.industry.adapter.DateSelectAdapter
import app.industry.adapter.YearAdapter
import app.ui.statusbar.StatusBarUtils
import app.util.AppUtils
import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One instance owns both the selection state and the PopupWindow with its three adapters, and
 * keeps them across repeated showPopup calls.
 */
class DateSelectPopup {
    /**
     * When true, the end tab is visible. Start lists are capped at endMonth, and end lists only
     * offer values after startMonth.
     */
    @JvmField var isRange = false
    @JvmField var popupWindow: PopupWindow? = null;
    var activity: Activity? = null
    var topView: View? = null
    @JvmField var topOffset = 0
    @JvmField var onConfirm: ((dateType: String, startMonth: String, endMonth: String) -> Unit)? = null
    /**
     * This one adapter lists either months or quarters, depending on which branch of
     * showTabContent last loaded it.
     */
    @JvmField val monthAdapter = DateSelectAdapter();
    @JvmField val yearAdapter = YearAdapter();
    @JvmField val typeAdapter = DateTypeAdapter();
    /**
     * These labels double as action keys, compared by string equality in showTabContent and
     * against showPopup's openType. monthLabel and quarterLabel are also the visible entries of
     * the type list and the text of the type tab.
     */
    @JvmField val monthLabel = "月份"
    val quarterLabel = "季度"
    @JvmField val endSelectLabel = "选结束时间"
    @JvmField val switchTypeLabel = "打开切换类型"
    @JvmField val selectLabel = "选时间"
    val initLabel = "初始化"
    /**
     * Holds the last action shown. selectLabel itself is never stored here, because showTabContent
     * replaces it with defaultType.
     */
    @JvmField var currentAction = initLabel;
    /**
     * setParams sets this again from the length of startMonth.
     */
    @JvmField var defaultType = monthLabel
    /**
     * Before setParams runs, the start defaults to the month before the current one.
     */
    @JvmField var startMonth = DateUtils.formatOffsetMonth( -1,"yyyy-MM")
    @JvmField var endMonth = ""
    /**
     * These three option lists come from default ranges; setSupportMonth rebuilds all of them from
     * one given month.
     */
    @JvmField var quarterData = DateUtils.getQuarterOptions()
    @JvmField var monthData = DateUtils.getRecentMonths()
    var yearList = DateUtils.getYearsList(SimpleDateFormat("yyyyMM").format(
        Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
    ))
    @JvmField var supportMonth = DateUtils.formatOffsetMonth(-1,"yyyyMM")
    /**
     * "0" means no tab is highlighted yet, so the first highlightTab call resets no arrow and
     * never returns early.
     */
    @JvmField var selectedTab = "0"

    // 1 类型 2 开始时间 3 结束时间
    fun highlightTab(index: String) {

        // Returning on the same tab keeps its arrow flipped instead of replaying the rotation.
        if (selectedTab == index) return
        // The three blocks below turn back only the arrow of the previously selected tab, rotating
        // it from 180° to 360°. fillAfter keeps it at rest there, and the other arrows are
        // untouched.
        popupWindow?.contentView?.findViewById<IconFontTextView>(R.id.mIconDateTypeDown)?.apply {
            Log.d("rotation1", selectedTab.toString())
            if (selectedTab == "1") {
                val resetAnimation = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                resetAnimation.duration = 300L
                resetAnimation.fillAfter = true
                this.startAnimation(resetAnimation)
            }
        }
        popupWindow?.contentView?.findViewById<IconFontTextView>(R.id.mIconDateSelectDown)?.apply {
            Log.d("rotation2", selectedTab.toString())
            if (selectedTab == "2") {
                val resetAnimation = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                resetAnimation.duration = 300L
                resetAnimation.fillAfter = true
                this.startAnimation(resetAnimation)
            }
        }
        popupWindow?.contentView?.findViewById<IconFontTextView>(R.id.mIconEndDateSelectDown)?.apply {
            Log.d("rotation3", selectedTab.toString())
            if (selectedTab == "3") {
                val resetAnimation = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                resetAnimation.duration = 300L
                resetAnimation.fillAfter = true
                this.startAnimation(resetAnimation)
            }
        }

        // The chosen tab's text gets color_app and the other two get tv_auxiliary, then its arrow
        // flips from 360° to 180°. An index outside "1" to "3" changes no colors but still resets
        // the old arrow and is stored.
        when (index) {
            "1" -> {
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateType)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.color_app))
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.tv_auxiliary))
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.tv_auxiliary))
                popupWindow?.contentView?.findViewById<IconFontTextView>(R.id.mIconDateTypeDown)?.let {
                    val rotateAnimation = RotateAnimation(360f, 180f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotateAnimation.duration = 300L
                    rotateAnimation.fillAfter = true
                    it.startAnimation(rotateAnimation)
                }

            }
            "2" -> {
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateType)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.tv_auxiliary))
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.color_app))
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.tv_auxiliary))
                popupWindow?.contentView?.findViewById<IconFontTextView>(R.id.mIconDateSelectDown)?.let {
                    val rotateAnimation = RotateAnimation(360f, 180f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotateAnimation.duration = 300L
                    rotateAnimation.fillAfter = true
                    it.startAnimation(rotateAnimation)
                }

            }
            "3" -> {
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.tv_auxiliary))
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateType)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.tv_auxiliary))
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.setTextColor(
                    AppUtils.context!!.resources.getColor(R.color.color_app))
                popupWindow?.contentView?.findViewById<IconFontTextView>(R.id.mIconEndDateSelectDown)?.let {
                    val rotateAnimation = RotateAnimation(360f, 180f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotateAnimation.duration = 300L
                    rotateAnimation.fillAfter = true
                    it.startAnimation(rotateAnimation)
                }

            }
        }
        // Stored last, so the next call knows which arrow to turn back.
        selectedTab = index

    }

    // 按操作切换弹窗内容
    fun showTabContent(index: String) {
        // Each branch sets which of the year, month and type lists is visible, marks the selected
        // item, loads list data and refreshes header texts from startMonth and endMonth. Because
        // selectLabel maps to defaultType, it opens the month or quarter start list.
        currentAction = index
        if (index == selectLabel) currentAction = defaultType
        if (currentAction == monthLabel) {
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvYear)?.visibility =
                View.VISIBLE
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvMonth)?.visibility =
                View.VISIBLE
            if (popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)?.visibility == View.VISIBLE) {
                popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)?.visibility =
                    View.GONE
            }
            // Takes the entry whose value equals startMonth, or the first month if none matches.
            // Its year decides which months are listed.
            val monthItem = monthData.filter {
                it.value == startMonth }.getOrElse(0) { monthData[0] }
            val year = monthItem.year
            monthAdapter.setSelectedDate(startMonth)
            // Example in range mode: with endMonth 202406, only months whose numeric value is at
            // most 202406 remain, so the start cannot pass the end. Both values are compared with
            // toInt, so they must parse as integers.
            val rangeMonths = if (isRange) monthData.filter { it.value.toInt() <= endMonth.toInt() } else monthData
            // Here the year is matched against the title text, while the other branches compare
            // the year field.
            var monthItems = rangeMonths.filter { it.title.contains(year) }
            monthAdapter.setNewData(monthItems)
            // Scrolls back to the top, so the new list does not open at the old list's offset.
            if (monthAdapter.data.size > 0) {
                popupWindow?.contentView?.findViewById<RecyclerView>(
                    R.id.mRvMonth
                )?.scrollToPosition(0)
            }
            yearAdapter.setSelectedYear(year)
            // Shows the title for startMonth, falling back to the first entry; monthData must not
            // be empty for that fallback.
            popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                monthData.filter { it.value == startMonth }.getOrNull(0)?.title
                    ?: monthData[0].title
            // Reloads the full year list, because the end branch may have left a filtered one in
            // the adapter.
            yearAdapter.setNewData(yearList)
            if (isRange)
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.text = monthData.filter { it.value == endMonth }.getOrNull(0)?.title
                    ?: monthData[0].title

        } else if (currentAction == quarterLabel) {
            // Quarters have no year column, so the year list is hidden and the month list carries
            // the quarter items.
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvYear)?.visibility =
                View.GONE
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvMonth)?.visibility =
                View.VISIBLE
            if (popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)?.visibility == View.VISIBLE) {
                popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)?.visibility =
                    View.GONE
            }

            monthAdapter.setSelectedDate(startMonth)
            val quarterItems = if (isRange) {
                // Like the month branch above, the quarter start list keeps endMonth itself.
                quarterData.filter { it.value.toInt() <= endMonth.toInt() }
            } else quarterData
            monthAdapter.setNewData(quarterItems)
            if (monthAdapter.data.size > 0) {
                popupWindow?.contentView?.findViewById<RecyclerView>(
                    R.id.mRvMonth
                )?.scrollToPosition(0)
            }
            popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                quarterData.filter { it.value == startMonth }.getOrNull(0)?.title
                    ?: quarterData[0].title
            if (isRange)
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.text = quarterData.filter { it.value == endMonth }.getOrNull(0)?.title
                    ?: quarterData[0].title

        } else if (currentAction == switchTypeLabel) {

            // Only the type list stays visible, with the current defaultType marked.
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)?.visibility =
                View.VISIBLE
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvYear)?.visibility =
                View.GONE
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvMonth)?.visibility =
                View.GONE
            typeAdapter.setSelectedType(defaultType)

        } else if (currentAction == endSelectLabel) {
            popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvMonth)?.visibility =
                View.VISIBLE
            if (popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)?.visibility == View.VISIBLE) {
                popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)?.visibility =
                    View.GONE
            }
            // In the end branch the list is marked at endMonth and only offers values strictly
            // greater than startMonth, so the end always falls after the start.
            monthAdapter.setSelectedDate(endMonth)
            if (defaultType == quarterLabel) {
                popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvYear)?.visibility =
                    View.GONE
                // Unlike the start list, which keeps endMonth itself, this strict comparison drops
                // the quarter equal to startMonth.
                monthAdapter.setNewData(quarterData.filter { it.value.toInt() > startMonth.toInt() })
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.text =
                    quarterData.filter { it.value == endMonth }.getOrNull(0)?.title
                        ?: quarterData[0].title
                // The start text falls back to the second entry, so quarterData needs at least two
                // entries here.
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                    quarterData.filter { it.value == startMonth }.getOrNull(0)?.title
                        ?: quarterData[1].title
            } else {
                popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvYear)?.visibility =
                    View.VISIBLE
                // The year comes from the endMonth entry, or from the first month, so the list
                // opens on the end's year.
                val monthItem = monthData.filter {
                    it.value == endMonth }.getOrElse(0) { monthData[0] }
                val year = monthItem.year
                yearAdapter.setSelectedYear(year)
                // This list can be empty when no month of that year lies after startMonth; the
                // scroll below is then skipped.
                val monthItems = monthData.filter {
                    it.value.toInt() > startMonth.toInt() && it.year == year }
                // 只保留在开始时间之后还有月份的年份
                yearAdapter.setNewData(yearList.filter { yearItem ->
                    monthData.filter { it.value.toInt() > startMonth.toInt() }.any { it.year == yearItem }
                })
                monthAdapter.setNewData(monthItems)
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.text =
                    monthData.filter { it.value == endMonth }.getOrNull(0)?.title
                        ?: monthData[0].title
                // The same second-entry fallback as the quarter case applies, so monthData needs
                // at least two entries.
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                    monthData.filter { it.value == startMonth }.getOrNull(0)?.title
                        ?: monthData[1].title
            }
            if (monthAdapter.data.size > 0) {
                popupWindow?.contentView?.findViewById<RecyclerView>(
                    R.id.mRvMonth
                )?.scrollToPosition(0)
            }
        } else if (currentAction == initLabel) {
            // The init branch syncs the type tab text, both header texts and the list data for
            // defaultType, without toggling any list visibility. showPopup runs it before
            // switching to the requested tab.
            typeAdapter.setSelectedType(defaultType)
            popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateType)?.text =
                defaultType
            // In range mode the end text falls back to the first entry and the start text to the
            // second one. Outside range mode the start text falls back to the first entry.
            if (isRange) {
                if (defaultType == quarterLabel) {
                    popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.text =
                        quarterData.filter { it.value == endMonth }.getOrNull(0)?.title
                            ?: quarterData[0].title
                    popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                        quarterData.filter { it.value == startMonth }.getOrNull(0)?.title
                            ?: quarterData[1].title
                } else {
                    popupWindow?.contentView?.findViewById<TextView>(R.id.mTvEndDateSelect)?.text =
                        monthData.filter { it.value == endMonth }.getOrNull(0)?.title
                            ?: monthData[0].title
                    popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                        monthData.filter { it.value == startMonth }.getOrNull(0)?.title
                            ?: monthData[1].title
                }
            } else if (defaultType == quarterLabel)
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                    quarterData.filter { it.value == startMonth }.getOrNull(0)?.title
                        ?: quarterData[0].title
            else
                popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateSelect)?.text =
                    monthData.filter { it.value == startMonth }.getOrNull(0)?.title
                        ?: monthData[0].title

            // Loads the start list with the same filters as the month and quarter branches. The
            // year adapter only gets its selected year here; its data is not reloaded.
            if (defaultType == quarterLabel) {
                monthAdapter.setSelectedDate(startMonth)
                monthAdapter.setNewData(if (isRange) quarterData.filter { it.value.toInt() <= endMonth.toInt() } else quarterData)
            } else {
                val monthItem = monthData.filter {
                    it.value == startMonth }.getOrElse(0) { monthData[0] }
                val year = monthItem.year
                yearAdapter.setSelectedYear(year)
                monthAdapter.setSelectedDate(startMonth)
                val rangeMonths = if (isRange) monthData.filter { it.value.toInt() <= endMonth.toInt() } else monthData
                monthAdapter.setNewData(rangeMonths.filter { it.year == year })
            }
            if (monthAdapter.data.size > 0) {
                popupWindow?.contentView?.findViewById<RecyclerView>(
                    R.id.mRvMonth
                )?.scrollToPosition(0)
            }

        }
    }

    /**
     * Must run before showPopup, since activity inflates the layout and is dereferenced with !!
     * when the popup is placed, and topView anchors it. topOffset is reset to 0, so any offset has
     * to be set after this call. endMonth changes only in range mode and otherwise keeps its
     * earlier value.
     */
    fun setParams(
        activity: Activity,
        topView: View,
        startDate: String,
        isRange: Boolean?,
        endDate: String?
    ) {
        this.activity = activity
        this.topView = topView
        this.isRange = isRange ?: false
        this.startMonth = startDate
        topOffset = 0
        // A 5-character start value selects the quarter type; any other length selects month. For
        // example, "202403" has six characters and gives monthLabel.
        defaultType = if (startMonth.length == 5) quarterLabel else monthLabel
        if (this.isRange) {
            endMonth = endDate?:""
        }
    }

    /**
     * The quarter, month and year lists are all rebuilt from one month, so they cover the same
     * span. Calling this before showPopup lets the init pass load the new lists into the headers
     * and adapters.
     */
    fun setSupportMonth(supportMonth: String) {
        this.supportMonth = supportMonth
        quarterData = DateUtils.getQuarterOptions(supportMonth)
        monthData = DateUtils.getRecentMonths(this.supportMonth)
        yearList = DateUtils.getYearsList(this.supportMonth)
    }

    /**
     * showPopup builds the window on its first call, sets the top margins from topOffset or
     * topView, and runs the init pass. It then opens the tab for openType and shows the window.
     */
    @SuppressLint("InflateParams")
    fun showPopup(
        openType: String,
        showTypeTab: Boolean = true,
        onConfirm: (dateType: String, startMonth: String, endMonth: String) -> Unit
    ) {

        this.onConfirm = onConfirm
        // The window is built once and reused. showTypeTab, which can hide the type tab, only
        // takes effect on this first build, while onConfirm is replaced on every call.
        if (popupWindow == null) {
            // The layout is inflated with no parent. If activity is null, the layout and the
            // window content are null, and the later !! on activity throws.
            val layout: View? = activity?.layoutInflater?.inflate(R.layout.popwindow_list_year, null)
            // The window is sized MATCH_PARENT in both directions, so its shadow view covers the
            // whole screen around the date panel.
            popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val contentList = popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvMonth)
            contentList?.layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL,
                    false
                )
            // Each listener object is given this popup instance. The year listener also gets the
            // month RecyclerView.
            monthAdapter.setOnItemClickListener(DateSelectItemClickListener(this))
            contentList?.adapter = monthAdapter
            val rvYear = popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvYear)
            rvYear?.layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL,
                    false
                )
            yearAdapter.setOnItemClickListener(DateListFilterListener(this, contentList))
            rvYear?.adapter = yearAdapter
            yearAdapter.setNewData(yearList)
            val rvDateType = popupWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvDateType)
            rvDateType?.layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL,
                    false
                )
            typeAdapter.setOnItemClickListener(DateTypeItemClickListener(this))
            rvDateType?.adapter = typeAdapter
            // The type list always holds exactly two entries: monthLabel first, then quarterLabel.
            val typeList = mutableListOf<String>()
            typeList.add(monthLabel)
            typeList.add(quarterLabel)
            typeAdapter.setNewData(typeList)
            popupWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlDateType)?.setOnClickListener(FirstTabClickListener(this))
            popupWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlDateSelect)?.setOnClickListener(SecondTabClickListener(this))
            popupWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlEndDateSelect)?.setOnClickListener(ThirdTabClickListener(this))
            if (showTypeTab)
                popupWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlDateType)?.visibility = View.VISIBLE
            else
                popupWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlDateType)?.visibility = View.GONE
            // A tap on the shadow view and a tap on mView are handled by two separate listener
            // classes.
            layout?.findViewById<View>(R.id.mViewShadow)?.setOnClickListener(PopupDismissClickListener(this))
            layout?.findViewById<View>(R.id.mView)?.setOnClickListener(PopupCloseClickListener(this))
            popupWindow!!.setOnDismissListener(PopupDismissListener(this))
            // Outside touches and focus are set once, on the first build.
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isFocusable = true
        }
        Log.d("mWindow", topView?.measuredHeight.toString())
        // With a nonzero topOffset, the sub-category bar is shown and pushed down by topOffset
        // minus the status bar height plus 5dp. The date bar then sits directly under it with no
        // margin.
        if (topOffset != 0) {
            popupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClTopSubCategory)?.visibility = View.VISIBLE
            (popupWindow?.contentView?.findViewById<ConstraintLayout>(
                        R.id.mClTopSubCategory
                    )?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = topOffset -
                StatusBarUtils.getStatusBarHeight(activity!!) + AppUtils.dpToPx(5f)
            (popupWindow?.contentView?.findViewById<LinearLayout>(
                R.id.mLlDate
            )?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = 0
        } else {
            // Without an offset, the date bar's top margin is topView's measured height minus the
            // status bar height minus 4dp. Example: with a 200px view, a 60px status bar and
            // dpToPx(4f) giving 12px, the margin is 128px. An unmeasured or null topView counts as
            // 0.
            popupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClTopSubCategory)?.visibility = View.GONE
            (popupWindow?.contentView?.findViewById<LinearLayout>(
                R.id.mLlDate
            )?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                (topView?.measuredHeight
                    ?: 0) - StatusBarUtils.getStatusBarHeight(activity!!) - AppUtils.dpToPx(4f)
        }

        // The init pass runs first, so the headers and list data match the current state before
        // any tab is opened.
        showTabContent(initLabel)
        // selectLabel opens the start tab; endSelectLabel opens the end tab in range mode and the
        // type tab otherwise; any other value opens the type tab.
        when(openType) {
            selectLabel -> {
                // The same length rule as setParams picks quarter or month, so this matches
                // defaultType unless startMonth changed after setParams.
                showTabContent(if (startMonth.length == 5) quarterLabel else monthLabel)
                highlightTab("2")
            }
            endSelectLabel -> {
                if (isRange) {
                    showTabContent(endSelectLabel)
                    highlightTab("3")
                } else {
                    showTabContent(switchTypeLabel)
                    highlightTab("1")
                }
            }
            else -> {
                showTabContent(switchTypeLabel)
                highlightTab("1")
            }
        }
        // The end tab and the separator between the two dates are set on every show, because
        // isRange can change between calls.
        if (isRange) {
            popupWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlEndDateSelect)
                ?.visibility = View.VISIBLE
            popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateTo)?.visibility =
                View.VISIBLE

        } else {
            popupWindow?.contentView?.findViewById<LinearLayout>(R.id.mLlEndDateSelect)
                ?.visibility = View.GONE
            popupWindow?.contentView?.findViewById<TextView>(R.id.mTvDateTo)?.visibility =
                View.GONE
        }
        // The window is placed through topView's window token with bottom gravity; since it fills
        // the parent, the top margins set above decide where the panel appears.
        popupWindow?.showAtLocation(topView, Gravity.BOTTOM, 0, 0)
    }
}
