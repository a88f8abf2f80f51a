/*
 * Holds one queued thumbnail job: the video id (used both as cache key and thumbnail id), the
 * target view and an optional progress bar.
 */
package com.talrimex.snapupload;

import android.widget.ImageView;
import android.widget.ProgressBar;

class LoadRequest {
    public ImageView view;
    public String url;
    public ProgressBar progressBar;
    final ImageLoader loader;

    public LoadRequest(ImageLoader loader, String url, ImageView view, ProgressBar progressBar) {
        this.loader = loader;
        this.url = url;
        this.view = view;
        this.progressBar = progressBar;
    }
}
