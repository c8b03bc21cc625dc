/*
 * Starts PrivacyPolicyWebActivity with an explicit intent from the PrivacyExitDialog's activity;
 * the dialog is not dismissed and onConfirm is not called, so no choice is reported by this click.
 */
package app.login.dialog;

import android.content.Intent;
import android.view.View;

import com.talravel.aihuo.mvp.login.view.activity.PrivacyPolicyWebActivity;

public final class PrivacyPolicyOpenListener implements View.OnClickListener {

    public final PrivacyExitDialog dialog;

    public PrivacyPolicyOpenListener(PrivacyExitDialog privacyExitDialog) {
        dialog = privacyExitDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyExitDialog privacyExitDialog = dialog;
        privacyExitDialog.activity.startActivity(new Intent(privacyExitDialog.activity, PrivacyPolicyWebActivity.class));
    }
}
