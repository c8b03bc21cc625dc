/*
 * Click handler that dismisses its UpdateDialog; the clicked view is ignored and no result is
 * reported.
 */
package app.login.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public DialogCloseListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

    }
}
