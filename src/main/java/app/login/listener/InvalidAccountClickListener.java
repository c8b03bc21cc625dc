/*
 * Click handler for InvalidAccountActivity that passes the held activity and ContractUsActivity to
 * ActivityStarter.start; the clicked view is ignored and nothing else on the current screen
 * changes.
 */
package app.login.listener;

import android.view.View;

import com.talravel.aihuo.mvp.login.view.activity.InvalidAccountActivity;
import com.talravel.aihuo.mvp.trial.view.activity.ContractUsActivity;

import support.util.ActivityStarter;

public final class InvalidAccountClickListener implements View.OnClickListener {

    public final InvalidAccountActivity activity;

    public InvalidAccountClickListener(InvalidAccountActivity invalidAccountActivity) {
        activity = invalidAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityStarter.start(activity, ContractUsActivity.class);
    }
}
