/*
 * On every app bar offset change, this compares the scrolled distance with the top of mTvName. If
 * the parent fragment is an IndustryTabFragment, its title container is emptied while the distance
 * is below that top. Once the distance reaches that top, the fragment's overflow title view is
 * added to the container. With any other parent, nothing changes.
 */
package app.brand.overview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.home.consumer.overview.IndustryTabFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.AlibabaTextView;

/**
 * Pins the top title view into the parent tab's container once the name has scrolled out of sight.
 */
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final BaseTrendFragment fragment;

    public ToolbarOffsetListener(BaseTrendFragment baseTrendFragment) {
        this.fragment = baseTrendFragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        BaseTrendFragment fragment = this.fragment;
        View root = fragment.getView();
        FrameLayout container = null;
        // The name's top is measured within its parent view.
        int top = ((AlibabaTextView) (root == null ? null : root.findViewById(R.id.mTvName))).getTop();
        Fragment parent = fragment.getParentFragment();
        IndustryTabFragment tabFragment;
        if (parent instanceof IndustryTabFragment) {
            tabFragment = (IndustryTabFragment) parent;
        } else {
            tabFragment = null;
        }
        if (tabFragment != null) {
            container = tabFragment.getTitleContainer();
        }
        // Example: with a name top of 150, an offset of -120 gives 120 < 150 and the container is
        // cleared. An offset of -160 gives 160 ≥ 150 and the title is added.
        if (Math.abs(verticalOffset) < top) {
            if (container != null) {
                container.removeAllViews();
            }
        } else if ((container == null ? 0 : container.getChildCount()) == 0 && container != null) {
            container.addView(fragment.getMClOverflowTitleView());
        }
    }
}
