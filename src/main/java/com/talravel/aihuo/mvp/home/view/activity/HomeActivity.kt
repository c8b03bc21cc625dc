/*
 * Shows the home screen's four tabbed pages, and builds them only once the presenter reports the
 * data update time. initView creates the presenter from the injected data repository. initData
 * attaches this activity as its view, and onRequestData asks for the update time. showUpdateTime
 * takes the month from the reply, or keeps the last-month default. It then fills the fragment list
 * and wires the pager and tab layout.
 */
package com.talravel.aihuo.mvp.home.view.activity

import androidx.fragment.app.Fragment
import app.ui.statusbar.StatusBarUtils
import app.consumer.view.BrandUpdateView
import app.consumer.presenter.UpdateTimePresenter
import app.home.adapter.TabPagerAdapter
import app.home.consumer.overview.ConsumerOverviewFragment
import app.home.consumer.overview.IndustryDataFragment
import app.home.consumer.overview.IndustryTabFragment
import app.account.fragment.AccountFragment
import com.talravel.aihuo.R
import com.talravel.aihuo.base.BaseInjectActivity
import com.talravel.aihuo.mvp.brand.model.UpdateTimeBean
import kotlinx.android.synthetic.main.activity_home.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

class HomeActivity : BaseInjectActivity<UpdateTimePresenter>(), BrandUpdateView {

    /**
     * Filled in showUpdateTime, in the same index order as tabTitles.
     */
    var fragments: MutableList<Fragment> = ArrayList()

    /**
     * Index i names the i-th fragment added in showUpdateTime, and the array is also handed to the
     * tab layout.
     */
    val tabTitles = listOf("数据中心", "消费者说", "全域标签", "我的")

    var currentMonth: String = ""

    /**
     * Default month is one month before now, formatted as yyyyMM like the server's monthDate.
     */
    init {
        val calendar = Calendar.getInstance()
        // Calendar rolls over the year, so in January this gives December of the previous year.
        calendar.add(Calendar.MONTH, -1)

        val lastMonth: Date = calendar.time

        val formatter = SimpleDateFormat("yyyyMM")

        currentMonth = formatter.format(lastMonth)
    }

    override fun initView() {
        // If the repository comes back null, requireNonNull throws a NullPointerException with
        // this message.
        presenter = UpdateTimePresenter(
            Objects.requireNonNull(
                buildActivityComponent().appComponent.getDataRepository(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
    }

    override fun initListeners() {

    }

    override fun initData() {
        presenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun showUpdateTime(data: UpdateTimeBean?) {
        // A null reply, or a null monthDate, keeps the last-month default from init.
        currentMonth = data?.monthDate ?: currentMonth
        fragments.add(IndustryTabFragment())
        fragments.add(ConsumerOverviewFragment())
        fragments.add(IndustryDataFragment())
        fragments.add(AccountFragment())

        val titles = tabTitles.toTypedArray()

        var pagerAdapter = TabPagerAdapter(supportFragmentManager, titles, fragments, false)

        // Swiping between pages is turned off; the tab layout is bound to mVp below.
        mVp.scrollEnabled = false

        mVp.adapter = pagerAdapter
        // A limit of 4 with four pages keeps every page in memory once created.
        mVp.offscreenPageLimit = tabTitles.size
        mHomeTabLayout.setup(mVp, titles)

    }

    override fun preInit() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setDarkStatusIcon(this)
    }

    override fun onRequestData() {
        presenter.requestUpdateData("3")
    }
}
