/*
 * Smooth-scrolls mNsv to the mClDataTrend section's top plus the scroll view's top margin. It then
 * shows the trend dimension popup, anchored to the overflow title view, without waiting for the
 * scroll to finish.
 */
package app.brand.overview;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.talravel.aihuo.R;

/**
 * Scrolls to the data trend section and then shows the trend dimension popup.
 */
public final class TrendScrollRunnable implements Runnable {
    public final BaseTrendFragment fragment;

    public TrendScrollRunnable(BaseTrendFragment baseTrendFragment) {
        this.fragment = baseTrendFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseTrendFragment fragment = this.fragment;
        View root = fragment.getView();
        ViewGroup.LayoutParams layoutParams = ((NestedScrollView) (root == null ? null : root.findViewById(R.id.mNsv)))
                .getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        // Layout params that carry no margins count as a margin of 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        // The offset is the negated margin, so subtracting it below adds the margin back. Example:
        // a trend top of 400 and a topMargin of 56 give an offset of -56 and a scroll target of
        // 456.
        int offset = -(params == null ? 0 : params.topMargin);
        View root1 = fragment.getView();
        NestedScrollView scrollView = (NestedScrollView) (root1 == null ? null : root1.findViewById(R.id.mNsv));
        View root2 = fragment.getView();
        scrollView.smoothScrollTo(0, ((ConstraintLayout) (root2 == null ? null : root2.findViewById(R.id.mClDataTrend))).getTop() - offset);
        fragment.mTrendDimPopupManager.show(fragment.getMClOverflowTitleView());
    }
}
