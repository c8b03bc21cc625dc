/*
 * Opens PrivacyPolicyWebActivity from the settings screen with an explicit intent.
 */
package app.mine.setting.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talravel.aihuo.mvp.login.view.activity.PrivacyPolicyWebActivity;
import com.talravel.aihuo.mvp.mine.view.activity.SettingActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PrivacyPolicyClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // The intent carries no extras or flags, so the policy screen opens on top of the settings
        // activity, which stays in the back stack.
        activity.startActivity(new Intent(activity, PrivacyPolicyWebActivity.class));
    }
}
