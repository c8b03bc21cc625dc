/*
 * Scroll listener for ConsumerOverviewFragment's NestedScrollView. It shows mClOverflowTitle while
 * scrollY is greater than the mTvName header's height and sets it GONE otherwise. Unlike
 * OverflowScrollChangeListener, it writes the visibility on every callback without checking the
 * current state, and GONE gives up the bar's layout space.
 */
package app.home.consumer.overview;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.AlibabaTextView;

import kotlin.jvm.internal.Intrinsics;

public final class OverflowTitleScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ConsumerOverviewFragment fragment;

    public OverflowTitleScrollListener(ConsumerOverviewFragment consumerOverviewFragment) {
        this.fragment = consumerOverviewFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ConsumerOverviewFragment consumerOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(consumerOverviewFragment, "this$0");
        View view = consumerOverviewFragment.getView();
        // scrollY is the new vertical scroll offset; a scroll exactly equal to mTvName's height
        // still hides the title.
        if (scrollY > ((AlibabaTextView) (view == null ? null : view.findViewById(R.id.mTvName))).getHeight()) {
            View view2 = consumerOverviewFragment.getView();
            ((ConstraintLayout) (view2 != null ? view2.findViewById(R.id.mClOverflowTitle) : null)).setVisibility(View.VISIBLE);
            return;
        }
        View view3 = consumerOverviewFragment.getView();
        ((ConstraintLayout) (view3 != null ? view3.findViewById(R.id.mClOverflowTitle) : null)).setVisibility(View.GONE);
    }
}
