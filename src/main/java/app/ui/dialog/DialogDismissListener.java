package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the message dialog without invoking its callback.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public final void onClick(final View view) {
        Dialog target = this.dialog;
        target.dismiss();
    }

    public DialogDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
