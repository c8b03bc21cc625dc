/*
 * Click handler for a ConfirmDialog's disagree button: passes false to onConfirm before dismissing
 * the dialog, the opposite value to AgreeButtonListener.
 */
package app.login.dialog;

import android.view.View;

public final class DisagreeButtonListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public DisagreeButtonListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = dialog;
        confirmDialog.onConfirm.invoke(Boolean.FALSE);
        confirmDialog.dismiss();
    }
}
