/*
 * Asks for logout confirmation on the settings screen with a MessageDialog stored on the activity
 * in mLogoutDialog. That one dialog is created lazily and reused across clicks.
 */
package app.mine.setting.listeners;

import android.view.View;

import app.ui.dialog.MessageDialog;

import com.talravel.aihuo.mvp.mine.view.activity.SettingActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LogoutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        // The dialog is created only on the first click and reused after that, which is why its
        // content and callback are set again on every click.
        if (activity.mLogoutDialog == null) {
            activity.mLogoutDialog = new MessageDialog(activity, "\u63d0\u793a", "");
        }
        MessageDialog dialog = activity.mLogoutDialog;
        dialog.content = "\u662f\u5426\u9000\u51fa\u672c\u8d26\u53f7\uff1f";
        MessageDialog logoutDialog = activity.mLogoutDialog;
        // A fresh LogoutAction replaces any earlier callback, binding the confirm step to this
        // activity.
        logoutDialog.callback = new LogoutAction(activity);
        logoutDialog.show();
    }
}
