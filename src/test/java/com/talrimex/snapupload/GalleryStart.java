/*
 * Runs MainPhotoGallery once under Robolectric on a folder of media named on the command line and
 * saves a PNG of its screen. main passes the folder and the output path to the single JUnit test
 * through system properties, prints each failure's trace and exits with 0 on success or 1
 * otherwise. The test copies the folder into external storage, registers MediaStoreProvider for
 * the "media" authority, starts the activity, lets background loading run for three seconds, then
 * draws the window twice around a one-second looper advance and writes the result.
 */
package com.talrimex.snapupload;

import static com.talrimex.snapupload.Media.until;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.talrimex.snapupload.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start: MainPhotoGallery as the launcher starts it, under Robolectric, with the MediaStore
 * stand-in over the photos and videos of a folder (copied into the external storage folder);
 * writes a PNG of the screen it shows. Run by `mvn -q test-compile exec:exec@start -Dphotos=FOLDER -Dpng=FILE`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class GalleryStart {

    /**
     * args[0] is the media folder and args[1] the PNG path; with fewer than two arguments this
     * throws before any test runs.
     */
    public static void main(String[] args) {
        System.setProperty("gallery.photos", args[0]);
        System.setProperty("gallery.png", args[1]);
        Result result = JUnitCore.runClasses(GalleryStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Copies a tree recursively, giving each copied file its source's modification time so the
     * gallery sees the original dates; Files.copy throws if a target file already exists.
     */
    private static void copy(File from, File to) throws Exception {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File file : from.listFiles()) copy(file, new File(to, file.getName()));
        } else {
            Files.copy(from.toPath(), to.toPath());
            to.setLastModified(from.lastModified());
        }
    }

    @Test
    public void showTheGallery() throws Exception {
        File photos = new File(System.getProperty("gallery.photos"));
        // The copy goes into a folder named after the source folder's last path component.
        copy(photos, new File(Environment.getExternalStorageDirectory(), photos.getName()));
        // Registered before the activity is built, since the activity queries media while it
        // starts.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MainPhotoGallery gallery = Robolectric.buildActivity(MainPhotoGallery.class).setup().get();
        long shown = System.currentTimeMillis() + 3000;
        // until keeps idling the main looper while it waits; three seconds stays under its
        // ten-second timeout.
        until(() -> System.currentTimeMillis() > shown);
        View screen = gallery.getWindow().getDecorView();
        // At hdpi the 360x640 dp qualifiers give a decor view of 540x960 px, and the bitmap takes
        // that size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // a first frame starts the photos' cross-fades, the second shows them faded in
        screen.draw(new Canvas(bitmap));
        // Advances the main looper's clock by one second so the fades started by the first draw
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("gallery.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The gallery's screen is in " + System.getProperty("gallery.png"));
    }
}
