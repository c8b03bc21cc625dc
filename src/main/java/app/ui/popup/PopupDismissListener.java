package app.ui.popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the host's window, which must be set before the first click.
 */
public final class PopupDismissListener implements View.OnClickListener {
    public final BasePopup host;

    @Override
    public final void onClick(final View v) {
        BasePopup popup = this.host;
        PopupWindow popupWindow = popup.getPopupWindow();
        popupWindow.dismiss();
    }

    public PopupDismissListener(BasePopup host) {
        this.host = host;
    }
}
