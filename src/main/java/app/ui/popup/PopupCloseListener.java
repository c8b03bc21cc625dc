/*
 * Click listener that dismisses the popup window of the BottomPopup it was built with.
 */
package app.ui.popup;

import android.view.View;

public final class PopupCloseListener implements View.OnClickListener {
    public final BottomPopup host;

    @Override
    public final void onClick(final View v) {
        host.getPopupWindow().dismiss();
    }

    public PopupCloseListener(BottomPopup host) {
        this.host = host;
    }
}
