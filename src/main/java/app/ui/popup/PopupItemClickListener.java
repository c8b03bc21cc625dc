package app.ui.popup;

import a.g.a.a.a.c_2;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The listener hears only about non-null items. The list is always refreshed, and the window is
 * dismissed when present.
 */
public final class PopupItemClickListener implements c_2.b_2 {
    public final ListPopup host;

    @Override
    public final void a(c_2 adapter, View view, int position) {
        ListPopup popup = this.host;
        String item = (String) popup.adapter.f(position);
        if (item != null) {
            ListPopup.Listener listener = popup.listener;
            if (listener != null) {
                listener.onItemSelected(popup.adapter, position);
            }
        }

        popup.adapter.notifyDataSetChanged();
        PopupWindow popupWindow = popup.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    public PopupItemClickListener(ListPopup host) {
        this.host = host;
    }
}
