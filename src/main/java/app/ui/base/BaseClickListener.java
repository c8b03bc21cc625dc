package app.ui.base;

import android.view.View;

public final class BaseClickListener implements View.OnClickListener {
    /**
     * Created once in the static block; reuse INSTANCE rather than constructing new listeners.
     */
    public static final BaseClickListener INSTANCE;

    @Override
    public final void onClick(View view) {
        // Swallows the click, so touches on the guide overlay don't reach the screen below.
    }

    static {
        INSTANCE = new BaseClickListener();
    }
}
