/*
 * Launches the app in Robolectric the way a launcher would, then keeps starting each activity the
 * app asks for until none has been started for 1.5 seconds. main starts the stub server and puts
 * its base URL in the aihuo.baseUrl system property. It then runs the nested Launch test through
 * JUnitCore, so that the Robolectric runner builds the application. Launch draws the last screen,
 * and any showing dialog over a dimmed backdrop, into one bitmap that it writes as a PNG. It also
 * prints the screen's class name and every visible text it finds.
 */
package com.talravel.aihuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/**
 * The start command: runs the app's own start (App from the manifest, then its launcher activity) under
 * Robolectric against the server stand-in, follows the screens it opens, and leaves
 * target/app-start.png and the visible texts of the screen it reaches.
 */
public class AppMain {
    /**
     * Runs through the Robolectric runner so that the manifest's application exists before run
     * starts. NATIVE graphics mode makes draw() paint real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Needs a launcher activity in the manifest, because start reads the component of this
            // intent.
            Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // follow the activities the app starts until none is started for a while
            for (long quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince < 1500; ) {
                // Runs the main-looper tasks that are due, so activities started from callbacks
                // are recorded before they are read.
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity gives the most recent first: start them oldest first
                List<Intent> batch = new ArrayList<>();
                // Inserting at index 0 reverses the order: if A was started before B, the reads
                // give B then A, and the batch becomes [A, B].
                for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) batch.add(0, i);
                for (Intent i : batch) {
                    // After the batch, screen holds the activity started last.
                    screen = start(i);
                    quietSince = System.currentTimeMillis();
                }
                // Gives work off the main thread real time between idles, because idle() only runs
                // the main looper.
                Thread.sleep(50);
            }
            System.out.println("SCREEN: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            printTexts(root);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View d = dialog.getWindow().getDecorView();
                // Dims the whole screen with semi-transparent black, so the dialog stands out from
                // the page drawn beneath it.
                canvas.drawColor(0x88000000);
                // Centres the dialog horizontally and puts it flush with the bottom. For example,
                // with a 1080x1920 root and a 1080x600 dialog, the translation is (0, 1320).
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, root.getHeight() - d.getHeight());
                d.draw(canvas);
                printTexts(d);
            }
            // The path is relative to the working directory; mkdirs does nothing if the folder
            // already exists.
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: target/app-start.png (" + root.getWidth() + "x" + root.getHeight() + ")");
        }

        /**
         * Needs an explicit component in the intent. setup() drives the activity through create,
         * start and resume before it is returned.
         */
        static Activity start(Intent intent) throws Exception {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        }

        /**
         * Walks the tree depth first and skips any subtree that is not shown. It prints each
         * TextView with non-empty text, which includes its subclasses such as buttons.
         */
        static void printTexts(View v) {
            if (!v.isShown()) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("TEXT: " + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    public static void main(String[] args) {
        StubServer server = StubServer.start(0);
        // The properties are set before the run, so the app and Robolectric see them when Launch
        // starts.
        System.setProperty("aihuo.baseUrl", server.baseUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(Launch.class);
        // A failure still leads on to stopping the server and an exit code of 1.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        // Robolectric leaves non-daemon threads behind; without System.exit the JVM would not end.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
