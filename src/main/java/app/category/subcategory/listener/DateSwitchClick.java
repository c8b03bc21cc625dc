/*
 * Click listener bound to one fragment: each click hands the date popup's current selectLabel to
 * scrollToSubCategory, where DateSwitchAltClick hands over switchTypeLabel instead.
 */
package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DateSwitchClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    public DateSwitchClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.scrollToSubCategory(owner.dateSelectPopup.selectLabel);
    }
}
