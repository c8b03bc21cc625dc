/*
 * Opens ContractUsActivity from the fragment's host activity, with the same steps as the other
 * contact listener on the account screen. If getMActivity returns null, the click is ignored.
 */
package app.account.fragment;

import android.app.Activity;
import android.view.View;

import app.util.ContextExtKt;

import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity;

public final class ContractUsRedirectListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public ContractUsRedirectListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getMActivity();
        // A null activity leaves no context for starting the screen, so nothing is launched.
        if (activity != null) {
            ContextExtKt.startActivity(activity, ContractUsActivity.class);
        }
    }
}
