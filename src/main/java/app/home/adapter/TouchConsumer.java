/*
 * A single shared touch listener whose onTouch returns true, so each event counts as handled and
 * never reaches the view's own touch handling.
 */
package app.home.adapter;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event it receives.
public final class TouchConsumer implements View.OnTouchListener {
    /**
     * It keeps no state, so this one instance can serve every view.
     */
    public static final TouchConsumer instance = new TouchConsumer();

    @Override  // android.view.View$OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
