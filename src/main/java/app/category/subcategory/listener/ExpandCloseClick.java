/*
 * Click listener bound to one fragment; each click, whatever view was tapped, triggers the
 * fragment's selectIndustryFromFragment.
 */
package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandCloseClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public ExpandCloseClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // Throws before any fragment call if the stored fragment reference is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // DismissLabelClick calls selectIndustryPosition instead.
        owner.selectIndustryFromFragment();
    }
}
