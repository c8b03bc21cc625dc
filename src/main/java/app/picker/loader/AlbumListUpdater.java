/*
 * Runnable posted to the main thread that hands a list of albums to the picker's listener, but
 * only while the activity still exists.
 */
package app.picker.loader;

import app.picker.ui.PickerFragment;

import java.util.List;

public class AlbumListUpdater implements Runnable {

    public final AlbumLoader.AlbumLoaderCallbacks callbacks;
    public final List albums;

    public AlbumListUpdater(AlbumLoader.AlbumLoaderCallbacks callbacks, List albums) {
        this.callbacks = callbacks;
        this.albums = albums;
    }

    @Override
    public void run() {
        // Skips delivery when the listener is null or the activity is gone or destroyed. The
        // listener must be a PickerFragment.PickerLoaderCallback, or the cast throws.
        if (callbacks.listener != null && callbacks.activityRef.get() != null && !callbacks.activityRef.get().isDestroyed()) {
            ((PickerFragment.PickerLoaderCallback) callbacks.listener).onAlbumLoad(albums);
        }
    }
}
