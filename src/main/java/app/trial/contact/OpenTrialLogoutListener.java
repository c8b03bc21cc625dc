/*
 * Confirms logout on the trial screen with a MessageDialog cached in the activity's mLogoutDialog.
 * It follows the settings-screen flow but confirms through TrialLogoutAction.
 */
package app.trial.contact;

import android.view.View;

import app.ui.dialog.MessageDialog;

import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity;

public final class OpenTrialLogoutListener implements View.OnClickListener {
    public final OpenTrialActivity activity;

    public OpenTrialLogoutListener(OpenTrialActivity openTrialActivity) {
        this.activity = openTrialActivity;
    }

    @Override
    public final void onClick(View view) {
        OpenTrialActivity activity = this.activity;
        // The dialog is built on the first click only; because the instance is reused, its content
        // and callback are reassigned on every click.
        if (activity.mLogoutDialog == null) {
            activity.mLogoutDialog = new MessageDialog(activity, "\u63d0\u793a", "");
        }
        MessageDialog dialog = activity.mLogoutDialog;
        dialog.content = "\u662f\u5426\u9000\u51fa\u672c\u8d26\u53f7\uff1f";
        MessageDialog logoutDialog = activity.mLogoutDialog;
        // This replaces any callback left from an earlier click with one bound to this activity.
        logoutDialog.callback = new TrialLogoutAction(activity);
        logoutDialog.show();
    }
}
