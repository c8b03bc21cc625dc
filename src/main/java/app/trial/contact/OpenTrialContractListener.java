/*
 * Opens ContractUsActivity from the trial screen. Unlike the account-screen listeners, this one
 * holds the activity directly, so no null check is needed before starting it.
 */
package app.trial.contact;

import android.view.View;

import app.util.ContextExtKt;

import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity;
import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity;

public final class OpenTrialContractListener implements View.OnClickListener {
    public final OpenTrialActivity activity;

    public OpenTrialContractListener(OpenTrialActivity openTrialActivity) {
        this.activity = openTrialActivity;
    }

    @Override
    public final void onClick(View view) {
        OpenTrialActivity activity = this.activity;
        ContextExtKt.startActivity(activity, ContractUsActivity.class);
    }
}
