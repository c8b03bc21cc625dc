/*
 * Click listener bound to one fragment; each click reads dateSelectPopup's label when the click
 * happens, not at construction, and passes it to scrollToMarketOverview.
 */
package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSwitchClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public StatusSwitchClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // Throws if the stored fragment is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Passes the popup's selectLabel to scrollToMarketOverview. StatusSwitchAltClick passes
        // switchTypeLabel instead.
        owner.scrollToMarketOverview(owner.dateSelectPopup.selectLabel);
    }
}
