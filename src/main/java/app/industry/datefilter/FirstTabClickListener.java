/*
 * Click handler for DateSelectPopup's first tab. Unless currentAction already equals
 * switchTypeLabel, it shows that label's content through showTabContent and highlights tab "1", so
 * a second tap on the open tab does nothing.
 */
package app.industry.datefilter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FirstTabClickListener implements View.OnClickListener {
    public final DateSelectPopup popup;

    public FirstTabClickListener(DateSelectPopup dateSelectPopup) {
        this.popup = dateSelectPopup;
    }

    @Override
    public final void onClick(View view) {
        DateSelectPopup dateSelectPopup = this.popup;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        if (!Intrinsics.areEqual(dateSelectPopup.currentAction, dateSelectPopup.switchTypeLabel)) {
            dateSelectPopup.showTabContent(dateSelectPopup.switchTypeLabel);
            dateSelectPopup.highlightTab("1");
        }
    }
}
