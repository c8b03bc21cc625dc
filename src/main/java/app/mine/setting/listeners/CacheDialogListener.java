/*
 * Opens a confirmation dialog from the settings screen whose callback is a LogoutFallbackAction
 * bound to that activity.
 */
package app.mine.setting.listeners;

import android.view.View;

import app.ui.dialog.ConfirmDialog;

import com.talravel.aihuo.mvp.mine.view.activity.SettingActivity;

public final class CacheDialogListener implements View.OnClickListener {
    public final SettingActivity activity;

    public CacheDialogListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        // A new ConfirmDialog is built on every click; unlike the logout dialog, nothing is cached
        // on the activity.
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.callback = new LogoutFallbackAction(activity);
        dialog.show();
    }
}
