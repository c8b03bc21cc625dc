package app.ui.tab;

import android.view.View;

import com.talravel.aidata.common.widget.CenterBottomSlidingTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final CenterBottomSlidingTabLayout tabLayout;

    public TabClickListener(CenterBottomSlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View v) {
        // indexOfChild returns -1 for a view outside tabsContainer; such clicks are ignored.
        final int i = tabLayout.tabsContainer.indexOfChild(v);
        if (i != -1) {
            if (tabLayout.viewPager.getCurrentItem() != i) {
                if (tabLayout.snapOnTabClick) {
                    tabLayout.viewPager.setCurrentItem(i, false);
                } else {
                    tabLayout.viewPager.setCurrentItem(i);
                }

                // onTabSelect runs only after the pager was moved to a different tab.
                if (tabLayout.tabSelectListener != null) {
                    tabLayout.tabSelectListener.onTabSelect(i);
                }
            } else {
                // Clicking the tab already shown calls onTabReselect instead of onTabSelect and
                // leaves the pager alone.
                if (tabLayout.tabSelectListener != null) {
                    tabLayout.tabSelectListener.onTabReselect(i);
                }
            }
        }

    }
}
