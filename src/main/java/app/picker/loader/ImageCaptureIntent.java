/*
 * Builds a camera capture intent that writes to a new timestamped JPEG in the public Pictures
 * directory. The file's absolute path is kept in photoPath so the caller can find the photo after
 * capture.
 */
package app.picker.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageCaptureIntent {

    public final Context context;
    /**
     * Set only when a camera app resolves the intent, otherwise it keeps its earlier value.
     */
    public String photoPath ;

    public ImageCaptureIntent(Context context) {
        this.context = context;
    }

    public Intent createImageCaptureIntent() throws IOException {
        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no camera app, the bare intent is returned with no output extra.
        if (photoCaptureIntent.resolveActivity(context.getPackageManager()) != null) {

            // The timestamp goes down to seconds, so two calls within the same second produce the
            // same file name.
            String FILENAME = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // mkdir makes only the last directory level. A failure throws IOException.
            if (!storageDir.exists()) {
                if (!storageDir.mkdir()) {
                    Log.e("TAG", "Throwing Errors....");
                    throw new IOException();
                }
            }
            File imageFile = new File(storageDir, FILENAME);
            photoPath = imageFile.getAbsolutePath();
            Uri uri;
            // From API 24, a content URI comes from FileProvider under the authority packageName +
            // ".provider", which needs a matching declared provider. Older releases use a file
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String providerAuthorities =
                        context.getApplicationInfo().packageName + ".provider";
                uri = FileProvider.getUriForFile(context.getApplicationContext(), providerAuthorities, imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }

            if (uri != null) {
                photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }

        }

        return photoCaptureIntent;
    }

}
