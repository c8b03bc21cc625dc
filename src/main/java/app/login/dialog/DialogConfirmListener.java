/*
 * Click handler for a PrivacyExitDialog: dismisses the dialog first, then reports true through its
 * onConfirm callback, so the callback runs only after dismiss has been called.
 */
package app.login.dialog;

import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {

    public final PrivacyExitDialog dialog;

    public DialogConfirmListener(PrivacyExitDialog privacyExitDialog) {
        dialog = privacyExitDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyExitDialog privacyExitDialog = dialog;
        privacyExitDialog.dismiss();
        privacyExitDialog.onConfirm.invoke(Boolean.TRUE);
    }
}
