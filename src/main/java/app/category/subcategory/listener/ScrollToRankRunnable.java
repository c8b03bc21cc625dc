/*
 * Runnable that jumps mNsv to the sub-category rank section's date bar, sets up the shared
 * dateSelectPopup and opens it with openType and a RankCallback. Unlike the overview and trend
 * runnables it scrolls without animation and may move the popup down by setting topOffset to the
 * section's screen Y. It needs the fragment's view and activity when it runs.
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

import app.ui.statusbar.StatusBarUtils;

/**
 * 将页面滚动到子类目排行区的日期栏，然后弹出日期选择
 */
public final class ScrollToRankRunnable implements Runnable {
    
    public final String openType;
    
    public final IndustryOverviewFragment owner;
    
    public ScrollToRankRunnable(IndustryOverviewFragment fragment, String openType) {
        owner = fragment;
        this.openType = openType;
    }
    
    @Override
    public final void run() {
        IndustryOverviewFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(openType, "$openType");
        View view = fragment.getView();
        View rankSection = null;
        ViewGroup.LayoutParams layoutParams = ((NestedScrollView) (view == null ? null : view.findViewById(R.id.mNsv))).getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // negTopMargin is the negated top margin of mNsv, added back below. It is 0 when the params
        // carry no margins.
        int negTopMargin = -(marginLayoutParams == null ? 0 : marginLayoutParams.topMargin);
        
        View view3 = fragment.getView();
        NestedScrollView nestedScrollView = (NestedScrollView) (view3 == null ? null : view3.findViewById(R.id.mNsv));
        View view4 = fragment.getView();
        int top = ((ConstraintLayout) (view4 == null ? null : view4.findViewById(R.id.mClSubCategoryRank))).getTop();
        View view5 = fragment.getView();
        // Section top plus mLlDateType's top inside mClSubCategoryRank gives the bar's offset in
        // the section's parent, given that mLlDateType is a direct child.
        int dateBarTop = top + ((LinearLayout) ((ConstraintLayout) (view5 == null ? null : view5.findViewById(R.id.mClSubCategoryRank))).findViewById(R.id.mLlDateType)).getTop();
    
        // scrollTo jumps without the 13dp offset used by the other sections. Example: dateBarTop
        // 840 with margin 100 gives 940.
        nestedScrollView.scrollTo(0, dateBarTop - negTopMargin);
        fragment.dateSelectPopup.setSupportMonth(fragment.getDateMonth());
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Passes startDate here, where the overview runnable passes startDateType.
        fragment.dateSelectPopup.setParams(requireActivity, fragment.mClOverflowTitleView, fragment.startDate, false, "");
        int[] location = new int[2];
        View root = fragment.getView();
        
        if (root != null) {
            rankSection = root.findViewById(R.id.mClSubCategoryRank);
        }
    
        ((ConstraintLayout) rankSection).getLocationOnScreen(location);
        int sectionScreenY = location[1];
        int measuredHeight = fragment.mClOverflowTitleView.getMeasuredHeight();
        
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        FragmentActivity requireActivity2 = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        
        // topOffset is set only when the section top lies below the title view's height minus the
        // status bar height; otherwise it keeps its earlier value. Example: Y 500, title height
        // 200 and status bar 60 give 500 > 140, so topOffset becomes 500; Y 120 leaves it
        // unchanged.
        if (sectionScreenY > measuredHeight - statusBarUtils.getStatusBarHeight(requireActivity2)) {
            fragment.dateSelectPopup.topOffset = location[1];
        }
        
        fragment.dateSelectPopup.showPopup(openType, true, new RankCallback(fragment));
    }
}
