/*
 * Runnable that, when run, smooth-scrolls the fragment's mNsv so the trend section's date bar sits
 * near the top, then sets up the shared dateSelectPopup for trend dates and opens it with
 * openType. Positions come from getTop, so it must run after layout, while the fragment still has
 * a view and an activity.
 */
package app.category.subcategory.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.talravel.aihuo.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

/**
 * 将页面滚动到趋势区的日期栏，然后弹出日期选择
 */
public final class ScrollToDataTrendRunnable implements Runnable {
    
    public final String openType;
    
    public final IndustryOverviewFragment owner;
    
    public ScrollToDataTrendRunnable(IndustryOverviewFragment fragment, String openType) {
        owner = fragment;
        this.openType = openType;
    }
    
    @Override
    public final void run() {
        IndustryOverviewFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(openType, "$openType");
        View view = fragment.getView();
        ViewGroup.LayoutParams layoutParams = ((NestedScrollView) (view == null ? null : view.findViewById(R.id.mNsv))).getLayoutParams();
        // As in the overview runnable, negTopMargin is the negated top margin of mNsv. It is 0
        // without margin params.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        int negTopMargin = -(marginLayoutParams == null ? 0 : marginLayoutParams.topMargin);
        
        View view3 = fragment.getView();
        NestedScrollView nestedScrollView = (NestedScrollView) (view3 == null ? null : view3.findViewById(R.id.mNsv));
        View view4 = fragment.getView();
        int top = ((ConstraintLayout) (view4 == null ? null : view4.findViewById(R.id.mClDataTrend))).getTop();
        View view5 = fragment.getView();
        // getTop is relative to the parent, so adding mLlTrendDate's top to mClDataTrend's top
        // gives the bar's offset inside mClDataTrend's parent, provided the bar is a direct child
        // of the section.
        int dateBarTop = top + ((LinearLayout) ((ConstraintLayout) (view5 == null ? null : view5.findViewById(R.id.mClDataTrend))).findViewById(R.id.mLlTrendDate)).getTop();
        AppUtils instance = AppUtils.INSTANCE;
        
        // Example: dateBarTop 600, dpToPx(13) returning 39 and a top margin of 100 give a scroll
        // target of 600 + 39 + 100 = 739.
        nestedScrollView.smoothScrollTo(0, (dateBarTop + instance.dpToPx(13.0f)) - negTopMargin);
        fragment.dateSelectPopup.setSupportMonth(fragment.getDateMonth());
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Unlike the overview and rank runnables, this passes true together with trendEndDate and
        // trendDateType.
        fragment.dateSelectPopup.setParams(requireActivity, fragment.mClOverflowTitleView, fragment.trendDateType, true, fragment.trendEndDate);
        fragment.dateSelectPopup.showPopup(openType, true, new TrendCallback(fragment));
    }
}
