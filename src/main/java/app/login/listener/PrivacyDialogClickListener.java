/*
 * Click handler on the login screen that prompts for agreement before login can proceed, reusing
 * one AgreementDialog stored on the activity.
 */
package app.login.listener;

import android.view.View;
import android.widget.TextView;

import app.login.dialog.AgreementDialog;

import com.talravel.aihuo.R;
import com.talravel.aihuo.mvp.login.view.activity.LoginMainActivity;

/**
 * Shows the agreement dialog only while agreementChecked is false and the login button is enabled.
 */
public final class PrivacyDialogClickListener implements View.OnClickListener {

    public final LoginMainActivity activity;

    public PrivacyDialogClickListener(LoginMainActivity loginMainActivity) {
        activity = loginMainActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginMainActivity loginMainActivity = activity;
        if (!loginMainActivity.agreementChecked && ((TextView) loginMainActivity.findViewById(R.id.mTvLogin)).isEnabled()) {
            // The dialog is built lazily on first need and cached in tipsDialog, so later clicks
            // show the same instance with the same LoginDialogListener bound to this activity.
            if (loginMainActivity.tipsDialog == null) {
                loginMainActivity.tipsDialog = new AgreementDialog(loginMainActivity, new LoginDialogListener(loginMainActivity));
            }
            loginMainActivity.tipsDialog.show();
        }
    }
}
