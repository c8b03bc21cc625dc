package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Alternate market-date click handler that differs from MarketDateSelectClick only in the label
 * it passes.
 */
public final class MarketDateTypeClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public MarketDateTypeClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Passes switchTypeLabel to scrollToMarketOverview. MarketDateSelectClick passes
        // selectLabel.
        owner.scrollToMarketOverview(owner.dateSelectPopup.switchTypeLabel);
    }
}
