/*
 * Click handler that dismisses DateSelectPopup's window and does nothing when the window is null.
 * Dismissing also runs the window's OnDismissListener, if one is set, for example
 * PopupDismissListener.
 */
package app.industry.datefilter;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupCloseClickListener implements View.OnClickListener {
    public final DateSelectPopup popup;

    public PopupCloseClickListener(DateSelectPopup dateSelectPopup) {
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
