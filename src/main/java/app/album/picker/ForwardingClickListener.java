package app.album.picker;

import android.view.View;

/**
 * The camera listener is read at click time, so one set later still works; the click does nothing
 * when it is null.
 */
public class ForwardingClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;

    public ForwardingClickListener(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (adapter.cameraClickListener != null) adapter.cameraClickListener.onClick(v);
    }
}
