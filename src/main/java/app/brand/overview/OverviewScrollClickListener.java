/*
 * On click, this checks whether the app bar's top is still at or above -mTitleOffset. If so, it
 * smooth-scrolls mNsv to the app bar top plus mTitleOffset and starts a non-touch nested scroll.
 * In every case it then posts DatePopupShowRunnable for 100 ms later. mTitleOffset is filled in by
 * TitleOffsetRunnable.
 */
package app.brand.overview;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.talravel.aihuo.R;

/**
 * Scrolls the overview title to the top if needed, then shows the date popup after a short delay.
 */
public final class OverviewScrollClickListener implements View.OnClickListener {
    public final BrandOverViewFragment fragment;

    public OverviewScrollClickListener(BrandOverViewFragment brandOverViewFragment) {
        this.fragment = brandOverViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BrandOverViewFragment fragment = this.fragment;
        View root = fragment.getView();
        // Example: with mTitleOffset 200, an app bar top of -50 passes the check and the scroll
        // target is -50 + 200 = 150. A top of -250 skips the scroll, and the popup is still
        // posted.
        if (((AppBarLayout) (root == null ? null : root.findViewById(R.id.mAbl))).getTop() >= -fragment.mTitleOffset) {
            View root1 = fragment.getView();
            NestedScrollView scrollView = (NestedScrollView) (root1 == null ? null : root1.findViewById(R.id.mNsv));
            int titleOffset = fragment.mTitleOffset;
            View root2 = fragment.getView();
            scrollView.smoothScrollTo(0, ((AppBarLayout) (root2 == null ? null : root2.findViewById(R.id.mAbl))).getTop() + titleOffset);
            // Starts a vertical nested scroll of the non-touch type on the scroll view, following
            // the programmatic smooth scroll.
            View root3 = fragment.getView();
            ((NestedScrollView) (root3 == null ? null : root3.findViewById(R.id.mNsv))).startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
        }
        // Posted whether or not the scroll above ran.
        View root4 = fragment.getView();
        ((NestedScrollView) (root4 != null ? root4.findViewById(R.id.mNsv) : null))
                .postDelayed(new DatePopupShowRunnable(fragment), 100L);
    }
}
