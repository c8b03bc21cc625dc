package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the confirm dialog without running its callback.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(final View view) {
        Dialog target = this.dialog;
        target.dismiss();
    }

    public DialogCloseListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
