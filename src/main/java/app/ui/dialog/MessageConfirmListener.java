/*
 * Click listener that runs the MessageDialog's callback when one is set and then dismisses the
 * dialog either way.
 */
package app.ui.dialog;

import android.view.View;

public final class MessageConfirmListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public final void onClick(final View view) {
        MessageDialog target = this.dialog;
        // The callback is read at click time, so one assigned later is used.
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = target.callback;
        if (callback != null) {
            callback.invoke();
        }

        target.dismiss();
    }

    public MessageConfirmListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
}
