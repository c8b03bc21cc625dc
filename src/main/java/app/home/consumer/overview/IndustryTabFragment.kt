/*
 * Hosts three child fragments in a ViewPager linked to a SlidingTabLayout. The tab titles and
 * pages both come from one FragmentTab list, so their order always matches.
 */
package app.home.consumer.overview

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.brand.overview.BrandOverViewFragment
import app.category.subcategory.listener.IndustryOverviewFragment
import app.home.adapter.TabPagerAdapter
import app.shop.overview.view.ShopOverviewFragment
import app.ui.base.BaseFragment
import app.ui.statusbar.StatusBarUtils
import com.flyco.tablayout.SlidingTabLayout
import com.talravel.aidata.common.widget.ControlScrollViewPager
import com.talravel.aihuo.R
import com.talravel.aihuo.mvp.home.model.vo.FragmentTab

class IndustryTabFragment : BaseFragment() {
    private val tabs = ArrayList<FragmentTab>()
    override fun getLayoutId() = R.layout.fragment_industry_tab
    override fun initAdapter() {
        // The tab bar's top margin becomes the status bar height, but only when its layout params
        // support margins.
        requireView().findViewById<SlidingTabLayout>(R.id.mTabLayout).layoutParams.apply {
            (this as? ViewGroup.MarginLayoutParams)?.topMargin =
                StatusBarUtils.getStatusBarHeight(requireContext())
        }
        // Cleared first, so running initAdapter again does not append a second set of tabs.
        tabs.clear()
        tabs.add(FragmentTab("行业数据", IndustryOverviewFragment()))
        tabs.add(FragmentTab("品牌数据", BrandOverViewFragment()))
        tabs.add(FragmentTab("店铺数据", ShopOverviewFragment()))
        val titles = tabs.map { it.title }.toTypedArray()
        // The pages are managed by childFragmentManager, so they are tied to this fragment.
        var adapter = TabPagerAdapter(
            childFragmentManager, titles,
            tabs.map { it.fragment }, false
        )
        val scrollPager: ControlScrollViewPager =
            requireView().findViewById<ControlScrollViewPager>(R.id.mVp)
        scrollPager.scrollEnabled = false
        scrollPager.adapter = adapter
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        scrollPager.offscreenPageLimit = titles.size
        requireView().findViewById<SlidingTabLayout>(R.id.mTabLayout).apply {
            // The titles are passed again here, in the same order as the adapter's pages.
            setViewPager(requireView().findViewById<ViewPager>(R.id.mVp), titles)
        }
    }

    /**
     * Looks up the container on each call; requireView throws if the fragment has no view yet.
     */
    fun getTitleContainer(): FrameLayout = requireView().findViewById(R.id.mFlTitleContainer)
}
