/*
 * Runnable that, when run, smooth-scrolls mNsv to the market-overview section's date bar and then
 * opens the shared dateSelectPopup with openType and an OverviewCallback. It reads laid-out
 * positions with getTop and calls requireActivity, so the fragment's view and activity must exist
 * when it runs. ScrollToDataTrendRunnable follows the same steps for the trend section.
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
 * 将页面滚动到概览区的日期栏，然后弹出日期选择
 */
public final class ScrollToOverViewRunnable implements Runnable {
    
    public final String openType;
    
    public final IndustryOverviewFragment owner;
    
    public ScrollToOverViewRunnable(IndustryOverviewFragment fragment, String openType) {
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
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // negTopMargin is the negated top margin of mNsv, so subtracting it below adds the margin
        // back. It is 0 when the params carry no margins.
        int negTopMargin = -(marginLayoutParams == null ? 0 : marginLayoutParams.topMargin);
        
        View view3 = fragment.getView();
        NestedScrollView nestedScrollView = (NestedScrollView) (view3 == null ? null : view3.findViewById(R.id.mNsv));
        View view4 = fragment.getView();
        int top = ((ConstraintLayout) (view4 == null ? null : view4.findViewById(R.id.mClOverView))).getTop();
        View view5 = fragment.getView();
        // The bar's offset in mClOverView's parent is the section top plus mLlMarketDate's top,
        // which holds when mLlMarketDate is a direct child of mClOverView.
        int dateBarTop = top + ((LinearLayout) ((ConstraintLayout) (view5 == null ? null : view5.findViewById(R.id.mClOverView))).findViewById(R.id.mLlMarketDate)).getTop();
        AppUtils instance = AppUtils.INSTANCE;
        
        // Target is dateBarTop + dpToPx(13) + top margin; with dateBarTop 300, dpToPx(13) as 39
        // and margin 0 the scroll goes to 339.
        nestedScrollView.smoothScrollTo(0, (dateBarTop + instance.dpToPx(13.0f)) - negTopMargin);
        fragment.dateSelectPopup.setSupportMonth(fragment.getDateMonth());
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Passes startDateType, false and an empty string where the trend runnable passes
        // trendDateType, true and trendEndDate.
        fragment.dateSelectPopup.setParams(requireActivity, fragment.mClOverflowTitleView, fragment.startDateType, false, "");
        fragment.dateSelectPopup.showPopup(openType, true, new OverviewCallback(fragment));
    }
}
