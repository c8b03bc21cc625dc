/*
 * Shows a StatsOverviewDialog from the trial screen. The dialog is created on the first click and
 * kept in the activity's mAboutHuoDialog, so later clicks show that same instance through the
 * activity's support FragmentManager.
 */
package app.trial.contact;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.overview.dialog.StatsOverviewDialog;
import app.ui.base.BaseDialogFragment;

import com.talravel.aihuo.mvp.trial.view.activity.OpenTrialActivity;

public final class AboutHuoDialogListener implements View.OnClickListener {
    public final OpenTrialActivity activity;

    public AboutHuoDialogListener(OpenTrialActivity openTrialActivity) {
        this.activity = openTrialActivity;
    }

    @Override
    public final void onClick(View view) {
        OpenTrialActivity activity = this.activity;
        // The dialog is created only once, so any state the cached fragment holds carries over
        // between clicks.
        if (activity.mAboutHuoDialog == null) {
            activity.mAboutHuoDialog = new StatsOverviewDialog();
        }
        BaseDialogFragment dialog = activity.mAboutHuoDialog;
        FragmentManager manager = activity.getSupportFragmentManager();
        // The dialog is a fragment, so it is shown through the support FragmentManager under this
        // tag.
        dialog.showDialog(manager, "AboutHuoDialogFragment");
    }
}
