/*
 * Click listener that dismisses the ConfirmDialog it was built with, without running its callback.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }

    public DialogCloseListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
