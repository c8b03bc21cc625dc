/*
 * Click handler for a ConfirmDialog's agree button: reports true through the dialog's onConfirm
 * callback, then dismisses the dialog.
 */
package app.login.dialog;

import android.view.View;

public final class AgreeButtonListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public AgreeButtonListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = dialog;
        confirmDialog.onConfirm.invoke(Boolean.TRUE);
        confirmDialog.dismiss();
    }
}
