/*
 * Click handler for a PrivacyPolicyDialog's agree button: reports true through onConfirm, then
 * dismisses, so the callback runs before the dialog is dismissed.
 */
package app.login.dialog;

import android.view.View;

public final class PrivacyAgreeListener implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;

    public PrivacyAgreeListener(PrivacyPolicyDialog privacyPolicyDialog) {
        dialog = privacyPolicyDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyDialog privacyPolicyDialog = dialog;
        privacyPolicyDialog.onConfirm.invoke(Boolean.TRUE);
        privacyPolicyDialog.dismiss();
    }
}
