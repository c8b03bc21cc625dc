/*
 * Click listener that dismisses the popup window of the BasePopup it was built with.
 */
package app.ui.popup;

import android.view.View;

public final class PopupDismissListener implements View.OnClickListener {
    public final BasePopup host;

    @Override
    public final void onClick(final View v) {
        host.getPopupWindow().dismiss();
    }

    public PopupDismissListener(BasePopup host) {
        this.host = host;
    }
}
