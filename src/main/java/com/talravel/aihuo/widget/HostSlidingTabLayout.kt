/*
 * Builds one equal-width TextView tab per title inside tabsContainer and keeps the highlighted tab
 * in step with the pager. setup must run before any tab exists. It attaches a page-change listener
 * and highlights the current page at once. Clicks on a tab go to TabClickListener, which gets this
 * layout.
 */
package com.talravel.aihuo.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.list.TabClickListener
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * Tab bar of the home screen: one text tab per page title, kept on the pager's current page. A tab
 * click goes through TabClickListener.
 */
class HostSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The only direct child. Its child order equals title order, which is what updateTabSelection
     * relies on to map a page index to a tab.
     */
    @JvmField
    val tabsContainer = LinearLayout(context)

    @JvmField
    var viewPager: ViewPager? = null

    @JvmField
    var snapOnTabClick = false

    @JvmField
    var tabSelectListener: OnTabSelectListener? = null

    private val selectedColor = Color.parseColor("#FF3562FA")
    private val normalColor = Color.parseColor("#FF4D4D4D")

    init {
        addView(tabsContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setup(viewPager: ViewPager, titles: Array<String>) {
        this.viewPager = viewPager
        // Clearing first keeps a repeated setup from appending a second set of tabs.
        tabsContainer.removeAllViews()
        titles.forEach { title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener(TabClickListener(this))
            // Width 0 with weight 1 splits the bar evenly, for example three titles each get a
            // third.
            tabsContainer.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
            }
        })
        // The listener only fires on later changes, so the current page is highlighted here
        // directly.
        updateTabSelection(viewPager.currentItem)
    }

    private fun updateTabSelection(position: Int) {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            // A position with no matching tab, such as 5 with three tabs, leaves every tab
            // unselected and grey.
            tab.isSelected = i == position
            tab.setTextColor(if (i == position) selectedColor else normalColor)
        }
    }
}
