/*
 * Builds the album list from a media cursor on a worker thread. It groups rows by bucket id under
 * an "all" entry and posts partial copies through AlbumListUpdater, then posts the final list.
 */
package app.picker.loader;

import android.database.Cursor;
import android.provider.MediaStore;

import com.talravel.album.R;

import java.util.ArrayList;
import java.util.List;

import app.picker.model.Album;

public class AlbumLoadTask implements Runnable {

    public final AlbumLoader.AlbumLoaderCallbacks callbacks;
    public final Cursor cursor;

    public AlbumLoadTask(AlbumLoader.AlbumLoaderCallbacks callbacks, Cursor cursor) {
        this.callbacks = callbacks;
        this.cursor = cursor;
    }

    @Override
    public void run() {
        try {
            // A null cursor ends the task with nothing posted.
            if (cursor == null) {
                return;
            }

            final List albums = new ArrayList();
            Album allItem = new Album();
            allItem.name = (callbacks.activityRef.get().getString(R.string.__picker_all_image));
            allItem.id = ("ALL");
            // The "all" entry is kept at index 0 and receives every photo that is kept.
            albums.add(0, allItem);
            // Rewinds to before the first row, so the loop reads every row whatever position the
            // cursor was left at.
            cursor.moveToPosition(-1);
            int count = 0;
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                String albumId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID));
                String albumName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                // Rows with a size below 1 are skipped and are not counted toward the 200.
                if (size < 1) {
                    continue;
                }

                Album album = new Album();
                album.id=albumId;
                album.name=albumName;
                // The match goes through Album equality against the albums already collected. A
                // new album takes this row's path as its cover.
                if (!albums.contains(album)) {
                    album.coverPath=(url);
                    album.addPhoto(id, url);
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));
                    albums.add(album);
                } else {
                    album = ((Album) albums.get(albums.indexOf(album)));
                    album.addPhoto(id, url);
                }

                allItem.addPhoto(id, url);
                // The "all" cover is the first entry in its photo path list.
                if (((ArrayList) allItem.getPhotoPaths()).size() > 0) {
                    allItem.coverPath = (String) ((ArrayList) allItem.getPhotoPaths()).get(0);
                }

                count++;
                // Counts kept rows only, so a post goes out after every 200 of them. It carries a
                // copy of the list, which this loop goes on filling.
                if (count >= 200) {  // Call callback at intervals to update progress.
                    callbacks.handler.post(new AlbumListUpdater(callbacks, new ArrayList(albums)));
                    count = 0;
                }
            }

            // The final post passes the list itself, not a copy.
            callbacks.handler.post(new AlbumListUpdater(callbacks, albums));
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the final post is then skipped.
            e.printStackTrace();
        }
    }
}
