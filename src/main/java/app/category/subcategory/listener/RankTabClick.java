package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sale-trend date click handler bound to one fragment.
 */
public final class RankTabClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    
    public RankTabClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Passes selectLabel to scrollToDataTrend. RankSwitchClick and RankSwitchAltClick pass
        // switchTypeLabel and endSelectLabel.
        owner.scrollToDataTrend(owner.dateSelectPopup.selectLabel);
    }
}
