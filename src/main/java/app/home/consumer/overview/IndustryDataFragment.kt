/*
 * Shows industry data for one category and one month as a list of tags, each with a name column
 * and four index columns. The presenter is first assigned in initToolbar and attached in
 * initRecycler. initAdapter then reads the month from the hosting HomeActivity and wires the views
 * and the tag adapter. initData requests the category list. showCategories takes the first
 * category's cat2tId as categoryId and requests the selector list, and showNames turns the names
 * it receives into tags and loads the first two. Each tag's data arrives in showGlobalData, which
 * fills that tag's rows and redraws only its item. IndustryDateChangeHandler reads and writes
 * selectedDate, categoryId, dateOptions and tagAdapter.
 */
package app.home.consumer.overview

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consumer.presenter.CategoryListObserver
import app.consumer.presenter.CategoryObserver
import app.consumer.presenter.GlobalDataPresenter
import app.consumer.view.GlobalView
import app.di.component.FragmentComponent
import app.home.adapter.GlobalTagAdapter
import app.industry.datefilter.DateSelectPopup
import app.ui.base.BaseMvpFragment
import app.ui.statusbar.NumberFormatter
import app.ui.statusbar.StatusBarUtils
import app.util.AppUtils
import app.util.DateUtils
import app.util.ResponseTransformer
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.bean.ExpandStatus
import com.talravel.aihuo.mvp.home.model.bean.GlobalCategoryBean
import com.talravel.aihuo.mvp.home.model.bean.GlobalDataBean
import com.talravel.aihuo.mvp.home.model.bean.GlobalTagBean
import com.talravel.aihuo.mvp.home.view.activity.HomeActivity
import com.talravel.aihuo.widget.AlibabaTextView

class IndustryDataFragment : BaseMvpFragment<GlobalDataPresenter>(), GlobalView {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Each name becomes a collapsed tag with empty rows, and the first two are set to LOADING and
     * requested. For example, names [A, B, C] leave C COLLAPSED and make two loadGlobalData calls,
     * for A and B. The requests are sent after setNewData, so the tags are already in the adapter
     * when showGlobalData looks them up. If tagAdapter is null, the safe call skips the argument
     * and nothing loads; a null list also loads nothing.
     */
    override fun showNames(list: ArrayList<String>?) {
        val tagsToLoad = ArrayList<String>()
        tagAdapter?.setNewData(list?.map {
            GlobalTagBean(
                tagName = it, expandStatus = ExpandStatus.COLLAPSED,
                list = ArrayList(), valueList = ArrayList()
            )
        }?.also { tags ->
            // 只加载前两个标签的数据
            tags.take(2).forEach {
                it.expandStatus = ExpandStatus.LOADING
                tagsToLoad.add(it.tagName)
            }
        })
        tagsToLoad.forEach {
            presenter.loadGlobalData(categoryId, selectedDate, it)
        }
    }

    /**
     * presenter is first assigned here, so this must run before any use of presenter in this
     * class.
     */
    override fun initToolbar() {
        val dataRepository =
            (createFragmentComponent() as FragmentComponent).appComponent.getDataRepository()
        this.presenter = GlobalDataPresenter(dataRepository)
    }

    /**
     * initData and showCategories cast presenter.getView() to GlobalView, so this attach must come
     * before them.
     */
    override fun initRecycler() {
        presenter.attachView(this)
    }

    override fun getLayoutId() = R.layout.fragment_industry_data

    /**
     * The as-cast throws unless the fragment is hosted by HomeActivity. The default selectedDate
     * is replaced by the activity's currentMonth, and dateOptions is rebuilt to end at it.
     */
    override fun initAdapter() {
        val homeActivity = activity as HomeActivity
        selectedDate = homeActivity.currentMonth
        dateOptions = DateUtils.getMonthsBetween("202507", selectedDate)
        requireView().findViewById<AlibabaTextView>(R.id.mTvCategory).apply {
            layoutParams.height = AppUtils.dpToPx(18f) + StatusBarUtils.getStatusBarHeight(requireContext())
        }
        requireView().findViewById<ConstraintLayout>(R.id.mClOverflowTitle)
            .apply {
                // The top padding is the status bar height plus 20dp, and the bottom padding is
                // 16dp.
                setPadding(
                    0,
                    StatusBarUtils.getStatusBarHeight(requireContext()) + AppUtils.dpToPx(20f),
                    0, AppUtils.dpToPx(16f)
                )
            }


        // The popup (DateRangeScrollTask) opens with the current month preselected, and
        // IndustryDateChangeHandler receives the chosen month.
        requireView().findViewById<ConstraintLayout>(R.id.mClDate).setOnClickListener(TipsHideClickListener(this))
        // selectedDate is held as yyyyMM and only displayed as yyyy-MM.
        requireView().findViewById<TextView>(R.id.mTvDate).text =
            DateUtils.convertFormat(selectedDate, "yyyyMM", "yyyy-MM")
        // mViewInfo shows the tips overlay, and mViewTips hides it again.
        requireView().findViewById<View>(R.id.mViewInfo).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.mClOverflowTips)
                .visibility = View.VISIBLE
        }
        requireView().findViewById<View>(R.id.mViewTips).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.mClOverflowTips)
                .visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.mRvList)
            .layoutManager = LinearLayoutManager(activity)
        // The adapter's callback passes a tag name, which is loaded with the current categoryId
        // and selectedDate.
        tagAdapter = GlobalTagAdapter {
            presenter.loadGlobalData(categoryId, selectedDate, it)
        }
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = tagAdapter

        // 设置滚动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<NestedScrollView>(R.id.mNsv)
                .setOnScrollChangeListener(OverflowScrollChangeListener(this))
        }
    }



    /**
     * Tags are matched by name against propertKey. A tag still LOADING becomes EXPANDED; a
     * COLLAPSED or EXPANDED tag keeps its state but still gets the new rows. If several tags share
     * a name, every match is filled, but only the last position is notified.
     */
    override fun showGlobalData(
        propertKey: String,
        list: List<GlobalDataBean>?
    ) {
        var position = -1
        tagAdapter?.data?.forEachIndexed { index, globalTagBean ->
            if (globalTagBean.tagName == propertKey) {
                position = index
                when (globalTagBean.expandStatus) {
                    ExpandStatus.LOADING -> {
                        globalTagBean.expandStatus = ExpandStatus.EXPANDED
                    }
                    else -> {
                    }
                }
                // The rows are a title row with the tag name, one row per item, then the last row
                // repeated twice. For example, 3 items give 1 + 3 + 2 = 6 rows. A null or empty
                // list leaves no rows.
                val rows = ArrayList<GlobalTagBean.SubTagBean>()
                if (!list.isNullOrEmpty()) {
                    rows.add(
                        GlobalTagBean.SubTagBean(
                            name = globalTagBean.tagName,
                            isTitle = true
                        )
                    )
                    rows.addAll(list.map {
                        GlobalTagBean.SubTagBean(
                            name = it.propertyValue ?: "",
                            isTitle = false
                        )
                    })
                    repeat(2){
                        rows.add(rows.last())
                    }
                }
                globalTagBean.list = rows

                // There are four columns in a fixed order, each built as a title, one formatted
                // value per item, then its last entry repeated twice. With 3 items, each column
                // has 6 entries. Sales values use formatCompact and the others use
                // formatCompactAny. With no items, a column holds its title three times.
                val valueList = ArrayList<ArrayList<GlobalTagBean.SubTagBean>>(4)
                listOf("社媒互动指数", "社媒传播指数", "电商销售指数", "电商商品数").forEach { title ->
                    val column = ArrayList<GlobalTagBean.SubTagBean>()
                    column.add(GlobalTagBean.SubTagBean(name = title, isTitle = true))
                    column.addAll(
                        list?.map {
                            GlobalTagBean.SubTagBean(
                                name = when (title) {
                                    "电商销售指数" ->
                                        NumberFormatter.formatCompact(it.eCommerceSalesIndex)

                                    "社媒互动指数" ->
                                        NumberFormatter.formatCompactAny(it.socialMediaInteractionIndex)

                                    "社媒传播指数" ->
                                        NumberFormatter.formatCompactAny(it.socialMediaIndex)

                                    else ->
                                        NumberFormatter.formatCompactAny(it.eCommerceProductsNum)

                                },
                                isTitle = false
                            )
                        } ?: emptyList()

                    )
                    repeat(2){
                        column.add(column.last())
                    }
                    valueList.add(column)
                }
                globalTagBean.valueList = valueList
            }
        }
        // Only the matched tag's item is redrawn, and an unknown key changes nothing.
        if (position < 0) return
        tagAdapter?.notifyItemChanged(position)


    }

    /**
     * This month is sent with every tag load and is replaced in initAdapter.
     */
    var selectedDate = DateUtils.formatOffsetMonth(-1, "yyyy-MM")
    var dateSelectPopup = DateSelectPopup()
    //日期选项
    var dateOptions =
        DateUtils.getMonthsBetween("202507", DateUtils.formatOffsetMonth(-1, "yyyy-MM"))
    /**
     * Null until initAdapter creates it, so every use goes through a safe call.
     */
    var tagAdapter: GlobalTagAdapter? = null
    /**
     * The subscription is handed to presenter.addDisposable, and the response goes to
     * CategoryListObserver with the attached GlobalView.
     */
    override fun initData() {
        val globalData = presenter.mRepository.apiService.getIndustryCategoryList()
        presenter.addDisposable(
            globalData.compose(ResponseTransformer.INSTANCE)
                .subscribeWith(
                    CategoryListObserver(
                        presenter,
                        presenter.getView() as GlobalView
                    )
                )
        )
    }

    /**
     * Refilled on each showCategories call, and only its first entry is read.
     */
    var categories: ArrayList<GlobalCategoryBean> = ArrayList()
    /**
     * A null list empties categories but leaves the titles and categoryId unchanged and sends no
     * request. Otherwise both titles show the first category's cat1tName and cat2tName, on two
     * lines in mTvCategory and on one line in mTvOverFlowTitle.
     */
    override fun showCategories(list: ArrayList<GlobalCategoryBean>?) {
        categories.clear()
        if (list != null) {
            categories.addAll(list)
            requireView().findViewById<AlibabaTextView>(R.id.mTvCategory)
                .apply {
                    text =
                        "${categories.firstOrNull()?.cat1tName}-\n${categories.firstOrNull()?.cat2tName}"
                }
            requireView().findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle)
                .apply {
                    text =
                        "${categories.firstOrNull()?.cat1tName}-${categories.firstOrNull()?.cat2tName}"
                }
            // A null cat2tId, or an empty list, becomes an empty string. categoryId must be set
            // before the category request and before any tag load, since both read it.
            categoryId = categories.firstOrNull()?.cat2tId?:""

            //加载分类数据
            val globalData = presenter.mRepository.apiService.getSelectorAnalyseList(categoryId)
            // The selector list for the new categoryId is delivered to CategoryObserver.
            presenter.addDisposable(
                globalData.compose(ResponseTransformer.INSTANCE).subscribeWith(
                    CategoryObserver(
                        presenter,
                        presenter.getView() as GlobalView
                    )
                )
            )
        }


    }

    /**
     * Empty until showCategories sets it, so tag loads made before then send an empty category.
     */
    var categoryId: String =""


}
