package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Alternate sale-trend click handler that differs from RankSwitchClick only in the label it
 * passes.
 */
public final class RankSwitchAltClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public RankSwitchAltClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Passes endSelectLabel rather than switchTypeLabel or selectLabel to scrollToDataTrend.
        owner.scrollToDataTrend(owner.dateSelectPopup.endSelectLabel);
    }
}
