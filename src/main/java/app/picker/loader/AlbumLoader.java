/*
 * Starts the album cursor loader and holds the callback state, a main-thread handler, the listener
 * and a weak activity reference, that AlbumLoadTask and AlbumListUpdater read.
 */
package app.picker.loader;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumLoader {

    /**
     * One static cached pool is shared by every caller of this class.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    public interface AlbumLoadListener {

    }

    public static void restartLoader(FragmentActivity activity, Bundle args, AlbumLoadListener listener) {
        Objects.requireNonNull(activity);
        LoaderManager mLoaderManager = LoaderManager.getInstance(activity);
        // Loader id 0 is restarted with new callbacks on each call, so a repeated call replaces
        // the earlier loader.
        mLoaderManager.restartLoader(0, args, new AlbumLoaderCallbacks(activity, listener));
    }

    public static class AlbumLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Bound to the main looper, so AlbumListUpdater posts run on the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final AlbumLoadListener listener;
        /**
         * A weak reference lets the activity be collected. Readers must handle get() returning
         * null.
         */
        public final WeakReference<FragmentActivity> activityRef;

        public AlbumLoaderCallbacks(FragmentActivity activity, AlbumLoadListener listener) {
            this.listener = listener;
            this.activityRef = new WeakReference<>(activity);
        }
    }

}
