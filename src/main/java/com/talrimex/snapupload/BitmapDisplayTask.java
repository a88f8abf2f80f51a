/*
 * Runs on the UI thread to show the result of a background thumbnail load in its target view. The
 * loader thread builds it and posts it with runOnUiThread.
 */
package com.talrimex.snapupload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

class BitmapDisplayTask implements Runnable {
    final ImageLoader loader;
    Bitmap bitmap;
    ProgressBar progressBar;
    ImageView view;

    public BitmapDisplayTask(ImageLoader loader, Bitmap bitmap, ImageView view, ProgressBar progressBar) {
        this.loader = loader;
        this.bitmap = bitmap;
        this.view = view;
        this.progressBar = progressBar;
    }

    public void run() {
        // A null bitmap means the thumbnail could not be loaded, so the nophotos drawable is shown
        // instead.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.nophotos);
        }
        // The progress bar is optional, and callers may pass null.
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
