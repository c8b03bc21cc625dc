/*
 * Click listener that dismisses the MessageDialog it was built with, without running its callback.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }

    public DialogDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
