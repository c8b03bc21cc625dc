/*
 * Click handler for a PrivacyPolicyDialog's disagree button: reports false through onConfirm
 * before dismissing, the same order as PrivacyAgreeListener with the opposite value.
 */
package app.login.dialog;

import android.view.View;

public final class PrivacyDisagreeListener implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;

    public PrivacyDisagreeListener(PrivacyPolicyDialog privacyPolicyDialog) {
        dialog = privacyPolicyDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyDialog privacyPolicyDialog = dialog;
        privacyPolicyDialog.onConfirm.invoke(Boolean.FALSE);
        privacyPolicyDialog.dismiss();
    }
}
