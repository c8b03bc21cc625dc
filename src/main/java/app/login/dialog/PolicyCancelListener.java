/*
 * Click handler for the AgreementDialog's cancel button: calls the callback's onDisagree when a
 * callback is set, then dismisses the dialog; with a null callback it only dismisses.
 */
package app.login.dialog;

import android.view.View;

public final class PolicyCancelListener implements View.OnClickListener {

    public final AgreementDialog dialog;

    public PolicyCancelListener(AgreementDialog agreementDialog) {
        dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementDialog agreementDialog = dialog;
        AgreementDialog.Callback callback = agreementDialog.callback;
        if (callback != null) {
            callback.onDisagree();
        }
        agreementDialog.dismiss();
    }
}
