/*
 * Handles a tap on a list popup row. A non-null item is reported to the popup's listener with its
 * position; then the adapter is refreshed and the popup window is closed.
 */
package app.ui.popup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ListPopup host;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ListPopup popup = this.host;
        String item = popup.getAdapter().getItem(position);
        if (item != null) {
            ListPopup.Listener listener = popup.getListener();
            if (listener != null) {
                listener.onItemSelected(popup.getAdapter(), position);
            }
        }

        // The refresh and the dismissal run even when the item or the listener is null.
        popup.getAdapter().notifyDataSetChanged();
        PopupWindow popupWindow = popup.getPopupWindow();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    public PopupItemClickListener(ListPopup host) {
        this.host = host;
    }
}
