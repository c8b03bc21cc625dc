/*
 * Dismisses its UpdateDialog on click and does nothing else, exactly as DialogCloseListener does.
 */
package app.login.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public DialogDismissListener(UpdateDialog updateDialog) {
        dialog = updateDialog;

    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
