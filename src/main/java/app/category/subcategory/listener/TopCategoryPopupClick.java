package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.brand.overview.BaseTrendFragment;

/**
 * Click handler that ignores the clicked view and only forwards to the owner fragment.
 */
public final class TopCategoryPopupClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public TopCategoryPopupClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        BaseTrendFragment baseTrendFragment = owner;
        Intrinsics.checkNotNullParameter(baseTrendFragment, "this$0");
        // Called through the BaseTrendFragment type. BottomCategoryPopupClick calls
        // selectIndustryPosition instead.
        baseTrendFragment.selectIndustryFromFragment();
    }
}
