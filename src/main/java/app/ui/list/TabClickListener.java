/*
 * Click listener for the tabs of a HostSlidingTabLayout. It finds the tapped view's index among
 * the tab container's children and moves the ViewPager there. It then tells the tab-select
 * listener whether the tab was newly selected or tapped again.
 */
package app.ui.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talravel.aihuo.widget.HostSlidingTabLayout;

public final class TabClickListener implements View.OnClickListener {
    public final HostSlidingTabLayout tabLayout;

    @Override
    public final void onClick(final View it) {
        HostSlidingTabLayout layout = this.tabLayout;
        int position = layout.tabsContainer.indexOfChild(it);
        // A view that is not among the tabs gives -1, and the click is ignored.
        if (position != -1) {
            ViewPager viewPager = layout.viewPager;
            if (viewPager.getCurrentItem() != position) {
                // With snapOnTabClick the pager jumps without scrolling; otherwise setCurrentItem
                // scrolls smoothly, as ViewPager does by default.
                if (layout.snapOnTabClick) {
                    viewPager.setCurrentItem(position, false);
                } else {
                    viewPager.setCurrentItem(position);
                }

                // onTabSelect is called only after the pager has been told to move.
                com.flyco.tablayout.listener.OnTabSelectListener listener = layout.tabSelectListener;
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else {
                com.flyco.tablayout.listener.OnTabSelectListener listener = layout.tabSelectListener;
                if (listener != null) {
                    listener.onTabReselect(position);
                }

            }
        }
    }

    public TabClickListener(HostSlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
