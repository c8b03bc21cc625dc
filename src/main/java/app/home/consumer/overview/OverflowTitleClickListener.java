/*
 * Scrolls ConsumerOverviewFragment's mNsv so that the date drop-down mDvDate ends up just below
 * the status bar, with room left for the overflow title above it. After starting the scroll it
 * posts a HomeLoadTask on the scroll view, to run 150 ms later. The target is mDvDate's top minus
 * the title's measured height, the status bar height and a 16 dp margin.
 */
package app.home.consumer.overview;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.talravel.aihuo.R;
import com.talravel.aihuo.widget.AlibabaTextView;
import com.talravel.aihuo.widget.DropDownView;

import app.ui.statusbar.StatusBarUtils;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OverflowTitleClickListener implements View.OnClickListener {
    public final ConsumerOverviewFragment fragment;

    public OverflowTitleClickListener(ConsumerOverviewFragment consumerOverviewFragment) {
        this.fragment = consumerOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        ConsumerOverviewFragment consumerOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(consumerOverviewFragment, "this$0");
        View view2 = consumerOverviewFragment.getView();
        // A size of 0 with mode UNSPECIFIED lets the title measure at its natural size, so
        // getMeasuredHeight below reflects its content rather than the last layout pass.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ((AlibabaTextView) (view2 == null ? null : view2.findViewById(R.id.mTvOverFlowTitle))).measure(makeMeasureSpec, makeMeasureSpec);
        View view3 = consumerOverviewFragment.getView();
        // getTop is relative to mDvDate's parent, so the target is only a scroll offset as long as
        // that parent sits at the top of the scrolled content.
        int top = ((DropDownView) (view3 == null ? null : view3.findViewById(R.id.mDvDate))).getTop();
        View view4 = consumerOverviewFragment.getView();
        int aboveTitle = top - ((AlibabaTextView) (view4 == null ? null : view4.findViewById(R.id.mTvOverFlowTitle))).getMeasuredHeight();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        Context requireContext = consumerOverviewFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Example: top 800, title height 60, status bar 72 and 16 dp converted to 48 px give 800 -
        // 60 - 72 - 48 = 620.
        int scrollTarget = (aboveTitle - statusBarUtils.getStatusBarHeight(requireContext)) - AppUtils.INSTANCE.dpToPx(16.0f);
        View view5 = consumerOverviewFragment.getView();
        ((NestedScrollView) (view5 != null ? view5.findViewById(R.id.mNsv) : null)).smoothScrollTo(0, scrollTarget);
        View view6 = consumerOverviewFragment.getView();
        ((NestedScrollView) (view6 != null ? view6.findViewById(R.id.mNsv) : null)).postDelayed(new HomeLoadTask(consumerOverviewFragment), 150);
    }
}
