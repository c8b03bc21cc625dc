package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Alternate date-switch handler that differs from RankDateSelectClick only in the label it passes.
 */
public final class RankDateTypeClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    
    public RankDateTypeClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Passes switchTypeLabel to scrollToSubCategory. RankDateSelectClick passes selectLabel.
        owner.scrollToSubCategory(owner.dateSelectPopup.switchTypeLabel);
    }
}
