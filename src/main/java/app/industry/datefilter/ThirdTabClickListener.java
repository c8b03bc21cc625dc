/*
 * Click handler for DateSelectPopup's third tab. Unless currentAction already equals
 * endSelectLabel, it shows that label's content through showTabContent and highlights tab "3", so
 * a repeat tap on the open tab does nothing.
 */
package app.industry.datefilter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdTabClickListener implements View.OnClickListener {
    public final DateSelectPopup popup;

    public ThirdTabClickListener(DateSelectPopup dateSelectPopup) {
        this.popup = dateSelectPopup;
    }

    @Override
    public final void onClick(View view) {
        DateSelectPopup dateSelectPopup = this.popup;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        if (!Intrinsics.areEqual(dateSelectPopup.currentAction, dateSelectPopup.endSelectLabel)) {
            dateSelectPopup.showTabContent(dateSelectPopup.endSelectLabel);
            dateSelectPopup.highlightTab("3");
        }
    }
}
