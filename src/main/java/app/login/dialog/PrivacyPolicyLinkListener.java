/*
 * Opens PrivacyPolicyWebActivity with an explicit intent started from the PrivacyPolicyDialog's
 * activity; this listener neither dismisses the dialog nor calls onConfirm, unlike the agree and
 * disagree handlers.
 */
package app.login.dialog;

import android.content.Intent;
import android.view.View;

import com.talravel.aihuo.mvp.login.view.activity.PrivacyPolicyWebActivity;

public final class PrivacyPolicyLinkListener implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;

    public PrivacyPolicyLinkListener(PrivacyPolicyDialog privacyPolicyDialog) {
        dialog = privacyPolicyDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyDialog privacyPolicyDialog = dialog;
        privacyPolicyDialog.activity.startActivity(new Intent(privacyPolicyDialog.activity, PrivacyPolicyWebActivity.class));
    }
}
