/*
 * Click handler for a PrivacyExitDialog's other button: dismisses the dialog, then passes false to
 * onConfirm, the same order as DialogConfirmListener with the opposite value.
 */
package app.login.dialog;

import android.view.View;

public final class DialogDisagreeListener implements View.OnClickListener {

    public final PrivacyExitDialog dialog;

    public DialogDisagreeListener(PrivacyExitDialog privacyExitDialog) {
        dialog = privacyExitDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyExitDialog privacyExitDialog = dialog;
        privacyExitDialog.dismiss();
        privacyExitDialog.onConfirm.invoke(Boolean.FALSE);
    }
}
