/*
 * Click handler for the AgreementDialog's confirm button: calls onAgree on the dialog's callback
 * if one is set, then dismisses the dialog whether or not a callback exists.
 */
package app.login.dialog;

import android.view.View;

public final class PolicyConfirmListener implements View.OnClickListener {

    public final AgreementDialog dialog;

    public PolicyConfirmListener(AgreementDialog agreementDialog) {
        dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementDialog agreementDialog = dialog;
        AgreementDialog.Callback callback = agreementDialog.callback;
        if (callback != null) {
            callback.onAgree();
        }
        agreementDialog.dismiss();
    }
}
