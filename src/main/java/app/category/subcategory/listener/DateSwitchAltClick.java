/*
 * Click listener bound to one fragment: each click reads the date popup's switchTypeLabel at that
 * moment and hands it to the fragment's scrollToSubCategory.
 */
package app.category.subcategory.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DateSwitchAltClick implements View.OnClickListener {
    
    public final IndustryOverviewFragment owner;
    
    
    public DateSwitchAltClick(IndustryOverviewFragment fragment) {
        owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.scrollToSubCategory(owner.dateSelectPopup.switchTypeLabel);
    }
}
