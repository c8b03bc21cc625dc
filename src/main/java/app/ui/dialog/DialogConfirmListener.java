/*
 * Click listener that runs the ConfirmDialog's callback when one is set and then dismisses the
 * dialog either way.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public final void onClick(final View view) {
        ConfirmDialog target = this.dialog;
        // The callback is read at click time, so one assigned later is used.
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = target.callback;
        if (callback != null) {
            callback.invoke();
        }

        target.dismiss();
    }

    public DialogConfirmListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
