/*
 * Shows one monitored shop's 30-day overview, a daily detail table and a sale-trend chart, all
 * driven by a ShopPresenter. Setup builds the presenter from the fragment component's repository
 * and attaches this view. initData requests the update time, and showUpdateTime stores dateMonth
 * before it asks for the monitored shop list, so every later load uses that date. showMonitorList
 * selects the first shop and onPopupItemSelected selects another; both set selectedId and
 * presenter.shopId, then call loadLast30Days, whose results come back through the ShopView
 * callbacks below.
 */
package app.shop.overview.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.brand.overview.BaseTrendFragment
import app.chart.renderer.ChartSettingBinder
import app.chart.renderer.ChartSettingModel
import app.di.component.FragmentComponent
import app.shop.presenter.ShopListObserver
import app.shop.presenter.ShopPresenter
import app.shop.presenter.UpdateTimeObserver
import app.shop.view.ShopView
import app.ui.adapter.SaleTrendAdapter
import app.ui.popup.item.SelectAdapter
import app.ui.statusbar.PreferenceProperty
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ResponseTransformer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.talravel.aihuo.R
import com.talravel.aihuo.chart.HorizontalSwipeLineChartView
import com.talravel.aihuo.mvp.brand.model.DataSaleTrend
import com.talravel.aihuo.mvp.brand.model.OverViewItem
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean
import com.talravel.aihuo.mvp.home.model.bean.MonitorListBean
import com.talravel.aihuo.mvp.shop.model.ShopDataTrendBean
import com.talravel.aihuo.mvp.shop.model.ShopOverViewBean
import com.talravel.aihuo.widget.AlibabaTextView
import java.text.SimpleDateFormat
import java.util.Calendar

class ShopOverviewFragment : BaseTrendFragment<ShopPresenter>(), ShopView{

    override fun initToolbar() {
        // The cast requires createFragmentComponent to return a FragmentComponent; its app
        // component supplies the repository the presenter is built with.
        val component =  (createFragmentComponent() as FragmentComponent).appComponent
        val dataRepository = component.getDataRepository()
        presenter = ShopPresenter(dataRepository)
    }

    override fun initRecycler() {
        // initData and showUpdateTime cast presenter.getView() to ShopView for their observers,
        // which relies on this attachment.
        presenter.attachView(this)
    }

    override fun initAdapter() {
        // Runs the base adapter setup first, then retitles the overview and trend cards and hides
        // the platform intro and the date chooser group.
        super.initAdapter()
        view!!.findViewById<ConstraintLayout>(R.id.mClOverView).findViewById<TextView>(R.id.mTvTitle).text = "近30天概况"
        view!!.findViewById<ConstraintLayout>(R.id.mClDataTrend).findViewById<TextView>(R.id.mTvTitle).text = "销售趋势"
        view!!.findViewById<TextView>(R.id.mTvUpdatePlatformIntro).visibility = View.GONE
        view!!.findViewById<Group>(R.id.mDateChooseGroup).visibility = View.GONE
    }

    override fun initData() {
        // The subscription is handed to presenter.addDisposable so it is held with the presenter's
        // other subscriptions.
        presenter.repository.getUpdateTime("6")
            .compose(ResponseTransformer.INSTANCE)
            .subscribeWith(UpdateTimeObserver(presenter, presenter.getView() as ShopView))
            .apply { presenter.addDisposable(this) }
    }

    override val arrowView: View
        get() = view!!.findViewById(R.id.mIconDown)

    override val popupItems: List<String>
        get() = mIndustryList.map { it.shopName?:"" }

    override fun createDimensions(): List<String> {
        // loadLast30Days maps the current trendDimLabel to a data type with
        // DataSaleTrend.getDataTypeByName, so these labels must be names that method accepts.
        return mutableListOf("销量", "销售额", "商品数")
    }

    override fun showOverView(bean: ShopOverViewBean) {
        var logo = bean.shopLogo ?: ""
        // Any logo without "http" gets the scheme prepended, so a protocol-relative value starting
        // with "//" becomes an http URL; an empty logo becomes just "http:".
        logo = if (!logo.contains("http")) {
            "http:$logo"
        } else {
            logo
        }
        // whether the top tip is shown, kept in preferences
        var isShow by PreferenceProperty("isShow", false)
        // Read through the PreferenceProperty delegate under key "isShow", defaulting to false, so
        // both tip views stay hidden until that preference is set.
        if (isShow){
            view!!.findViewById<TextView>(R.id.mTvTopTipBg).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.mIvTopTipBg).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.mTvTopTipBg).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.mIvTopTipBg).visibility = View.GONE
        }
        view!!.findViewById<AlibabaTextView>(R.id.mTvName).text = bean.shopName
        view!!.findViewById<TextView>(R.id.mTvExtraInfo).text = "主营：${bean.mainCategoryName}"
        ImageLoader.loadRoundedImage(this, logo, view!!.findViewById<ImageView>(R.id.mIvLogo), AppUtils.dpToPx(4f))
        mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = bean.shopName
        ImageLoader.loadRoundedImage(this, logo, mClOverflowTitleView.findViewById<ImageView>(R.id.mIvOverflowLogo), AppUtils.dpToPx(4f))
        // Always six entries, so list.isEmpty() is false here and the empty view is hidden
        // whenever an overview arrives.
        val list = mutableListOf(
                OverViewItem("销量", bean.saleVolume),
                OverViewItem("销售额", bean.saleAmount),
                OverViewItem("成交均价", bean.avgPrice),
                OverViewItem("平均日销量", bean.avgSaleVolume),
                OverViewItem("平均日销售额", bean.avgSaleAmount),
                OverViewItem("上新数", bean.newlyCount))
        setEmptyViewVisible(mOverViewDataAdapter.emptyView, list.isEmpty())
        mOverViewDataAdapter.setNewData(list)
    }

    override fun showMonitorList(list: ArrayList<MonitorListBean>?) {
        // A null list is treated as empty; the popups are still rebuilt, but no shop is selected
        // and nothing is loaded.
        mIndustryList = list?: arrayListOf()
        initIndustryPopup()
        initBottomIndustryPopup()
        if (mIndustryList.isNotEmpty()){
            val item = mIndustryList[0]
            selectedId = item.shopId?:""
            presenter.shopId = selectedId
            view!!.findViewById<AlibabaTextView>(R.id.mTvName).text = item.shopName
            // The name row and the overflow title's top view get the action listeners; the
            // overflow container itself gets a no-op listener.
            view!!.findViewById<View>(R.id.mViewName).setOnClickListener(PrimaryActionListener(this))
            mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = item.shopName
            mClOverflowTitleView.setOnClickListener(NoOpClickListener.INSTANCE)
            mClOverflowTitleView.findViewById<View>(R.id.mViewTop).setOnClickListener(SecondaryActionListener(this))
            loadLast30Days()
        }
    }

    override fun showTrendList(list: List<ShopDataTrendBean.ShopDto>) {
        val data = mutableListOf<SaleTrendAdapter.TrendItem>()
        if (list.isNotEmpty()){
            // The header row (type 1) is added only when there are data rows, so an empty list
            // leaves data empty and shows the empty view.
            data.add(SaleTrendAdapter.TrendItem(1, "日期", "销量", "销售额",  "成交均价"))
        }
        list.forEach {
            var date = it.date
            // A yyyyMMdd value is reformatted as yyyy/MM/dd; a null or empty date becomes "", and
            // a value that fails to parse is shown unchanged.
            date = if (date.isNullOrEmpty()) {
                ""
            } else {
                try {
                    val sFormat = SimpleDateFormat("yyyy/MM/dd")
                    val parse = SimpleDateFormat("yyyyMMdd").parse(date)
                    sFormat.format(parse)
                } catch (e: Exception) {
                    date
                }
            }
            data.add(SaleTrendAdapter.TrendItem(2, date, it.saleVolume?.toString(), it.saleAmount?.toString(),
                it.avgPrice))
        }
        setEmptyViewVisible(mDetailDataAdapter.emptyView, data.isEmpty())
        mDetailDataAdapter.setNewData(data)
    }

    override fun showSaleTrend(list: ArrayList<DataSaleTrend>) {
        val data = ArrayList<Entry>()
        // Each entry uses its list index as x and the value as y, with a null value drawn as 0,
        // e.g. values 5 and null give points (0,5) and (1,0); the DataSaleTrend rides along as the
        // entry data.
        list.forEachIndexed { i, trend ->
            data.add(Entry(i.toFloat(), trend.value?.toFloat() ?:0f, trend))
        }
        setEmptyViewVisible(view?.findViewById<LinearLayout>(R.id.llNoData), list.isEmpty())
        view!!.findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
        // With no points, the no-data layout is shown and the chart is not rebound, so it keeps
        // whatever it last displayed.
        if (list.isEmpty()){
            view!!.findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
        } else {
            val model = ChartSettingModel(view!!.findViewById<LineChart>(R.id.mHsSaleTrend), view!!.findViewById<LinearLayout>(R.id.llContent), null,
                tvDate = view!!.findViewById<TextView>(R.id.tvDate), tvCount = view!!.findViewById<TextView>(R.id.tvCount),
                llNoData = view!!.findViewById<LinearLayout>(R.id.llNoData))
            val binder = ChartSettingBinder(model)
            // The binder is kept in chartBinder so the base fragment can reach the current chart
            // binding.
            chartBinder = binder
            model.dataList = data
            binder.bind(model)
            view!!.findViewById<HorizontalSwipeLineChartView>(R.id.mHsSaleTrend).invalidate()
        }
    }

    override fun onTrendDataTypeChanged(type: Int) {
        presenter.buildSaleTrendList(type)
    }

    override fun showUpdateTime(bean: UpdateTimeBean?) {
        var dateText = bean?.insertDate
        // A yyyyMMdd insert date is shown as month and day; an empty value yields "" and an
        // unparsable one is shown as received.
        dateText = if (dateText.isNullOrEmpty()) {
            ""
        } else {
            try {
                val parse = SimpleDateFormat("yyyyMMdd").parse(dateText)
                SimpleDateFormat("MM月dd日").format(parse)
            } catch (e: Exception) {
                dateText
            }
        }

        view!!.findViewById<TextView>(R.id.mTvUpdateDateIntro).text = "数据更新到$dateText"
        // A null bean or dataDate keeps the previous dateMonth, which loadLast30Days parses as
        // yyyyMMdd.
        dateMonth = bean?.dataDate?: dateMonth
        // Requested only after dateMonth is set, so the shop selected from this list loads its 30
        // days against the fresh date.
        presenter.repository.getMonitorList("shop")
                .compose(ResponseTransformer.INSTANCE)
                .subscribeWith(ShopListObserver(presenter, presenter.getView() as ShopView))
                .apply { presenter.addDisposable(this) }
    }

    override fun onPopupItemSelected(adapter: SelectAdapter, position: Int) {
        // Both popups share one selection, so each is updated and redrawn only when its position
        // differs, keeping the top and bottom lists in step.
        if (position != mIndustryPopupManager.adapter.selectedPosition){
            mIndustryPopupManager.adapter.selectedPosition = position
            mIndustryPopupManager.adapter.notifyDataSetChanged()
        }
        if (position != mBottomIndustryPopupManager.adapter.selectedPosition){
            mBottomIndustryPopupManager.adapter.selectedPosition = position
            mBottomIndustryPopupManager.adapter.notifyDataSetChanged()
        }
        // The position indexes mIndustryList directly, because the popup items are built from
        // that same list.
        val item = mIndustryList[position]
        selectedId = item.shopId?:""
        val name = item.shopName?:""
        mClOverflowTitleView.findViewById<AlibabaTextView>(R.id.mTvOverFlowTitle).text = name
        view!!.findViewById<AlibabaTextView>(R.id.mTvName).text = name
        presenter.shopId = selectedId
        loadLast30Days()
    }

    fun loadLast30Days() {
        // The overview is requested for the fixed "30" day range before the trend, which needs a
        // computed start date.
        presenter.loadTrendByDate("30")
        // begin date is 30 days before the current data date
        val beginTime = try {
            // The same yyyyMMdd format parses dateMonth and formats the start date, so both ends
            // of the range share one layout.
            val sFormat = SimpleDateFormat("yyyyMMdd")
            val parse = sFormat.parse(dateMonth)
            val calendar = Calendar.getInstance()
            calendar.time = parse
            // Calendar.add rolls across month and year boundaries, e.g. day 10 minus 30 days lands
            // on day 11 of the previous month when that month has 31 days.
            calendar.add(Calendar.DAY_OF_MONTH, -30)
            sFormat.format(calendar.time)
        } catch (e: Exception) {
            // On a parse failure the trace is printed and beginTime is "", which is still passed
            // on to loadTrend.
            e.printStackTrace()
            ""
        }
        // The trend range ends at dateMonth and uses the data type of the currently selected
        // dimension label.
        presenter.loadTrend(beginTime, dateMonth, DataSaleTrend.getDataTypeByName(trendDimLabel))
    }

}
