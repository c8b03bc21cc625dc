package app.ui.dialog;

import android.view.View;

/**
 * Runs the message dialog's callback if set, then dismisses even when there is none.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public final void onClick(final View view) {
        MessageDialog target = this.dialog;
        f.j.b.a_2<f.h_2> callback = target.callback;
        if (callback != null) {
            callback.b();
        }

        target.dismiss();
    }

    public DialogCancelListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
