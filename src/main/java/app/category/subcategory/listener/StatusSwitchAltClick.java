package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Alternate market-date click handler that differs from StatusSwitchClick only in the label
 * it passes.
 */
public final class StatusSwitchAltClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public StatusSwitchAltClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Passes switchTypeLabel to scrollToMarketOverview. StatusSwitchClick passes
        // selectLabel.
        owner.scrollToMarketOverview(owner.dateSelectPopup.switchTypeLabel);
    }
}
