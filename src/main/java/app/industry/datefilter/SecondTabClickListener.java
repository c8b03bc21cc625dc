/*
 * Click handler for DateSelectPopup's second tab. Unless currentAction already equals selectLabel,
 * it shows that label's content through showTabContent and highlights tab "2", so a repeat tap on
 * the open tab does nothing.
 */
package app.industry.datefilter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SecondTabClickListener implements View.OnClickListener {
    public final DateSelectPopup popup;

    public SecondTabClickListener(DateSelectPopup dateSelectPopup) {
        this.popup = dateSelectPopup;
    }

    @Override
    public final void onClick(View view) {
        DateSelectPopup dateSelectPopup = this.popup;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        if (!Intrinsics.areEqual(dateSelectPopup.currentAction, dateSelectPopup.selectLabel)) {
            dateSelectPopup.showTabContent(dateSelectPopup.selectLabel);
            dateSelectPopup.highlightTab("2");
        }
    }
}
