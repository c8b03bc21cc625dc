/*
 * Click handler that closes DateSelectPopup's window through dismiss and skips the call when no
 * window exists; its body matches PopupCloseClickListener's, so the two views it serves behave
 * alike.
 */
package app.industry.datefilter;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final DateSelectPopup popup;

    public PopupDismissClickListener(DateSelectPopup dateSelectPopup) {
        this.popup = dateSelectPopup;
    }

    @Override
    public final void onClick(View view) {
        DateSelectPopup dateSelectPopup = this.popup;
        Intrinsics.checkNotNullParameter(dateSelectPopup, "this$0");
        PopupWindow popupWindow = dateSelectPopup.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
