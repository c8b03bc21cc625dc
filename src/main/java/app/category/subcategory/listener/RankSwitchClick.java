package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the sale-trend section, bound to one fragment.
 */
public final class RankSwitchClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public RankSwitchClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Passes switchTypeLabel to scrollToDataTrend. RankSwitchAltClick passes endSelectLabel and
        // RankTabClick passes selectLabel.
        owner.scrollToDataTrend(owner.dateSelectPopup.switchTypeLabel);
    }
}
