package com.talrimex.snapupload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Test media in the external storage folder, and waiting for background work.
 */
public final class Media {
    private Media() {
    }

    /** Writes a real JPEG of the given size into a folder of the external storage, dated time (seconds). */
    public static File photo(String folder, String name, int width, int height, long time) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        // Make the folder and any parents first, or the write below fails on a missing folder.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // time is in seconds but setLastModified takes milliseconds: 1700 s becomes 1,700,000 ms.
        file.setLastModified(time * 1000);
        return file;
    }

    public static File video(String folder, String name, long time) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 zero bytes, not a playable video; the media provider sorts files only by
            // extension.
            out.write(new byte[64]);
        }
        file.setLastModified(time * 1000);
        return file;
    }

    /** Runs the main looper until the condition holds (AsyncTasks and Glide work on real threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Give up after 10 s so a condition that never holds fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs tasks posted to the main looper by background threads; the sleep gives those
            // threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
