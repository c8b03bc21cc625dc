/*
 * On click, this collapses the fragment's app bar. It then posts TrendScrollRunnable on the mNsv
 * scroll view, to run 100 ms later, which scrolls to the trend section and opens the dimension
 * popup.
 */
package app.brand.overview;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aihuo.R;

/**
 * Collapses the app bar, then scrolls to the trend section after a short delay.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final BaseTrendFragment fragment;

    public ExpandClickListener(BaseTrendFragment baseTrendFragment) {
        this.fragment = baseTrendFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseTrendFragment fragment = this.fragment;
        // If the fragment has no view, each lookup yields null and the call on it throws a
        // NullPointerException.
        View root = fragment.getView();
        ((AppBarLayout) (root == null ? null : root.findViewById(R.id.mAbl))).setExpanded(false);
        View root1 = fragment.getView();
        ((NestedScrollView) (root1 != null ? root1.findViewById(R.id.mNsv) : null))
                .postDelayed(new TrendScrollRunnable(fragment), 100L);
    }
}
