/*
 * Loads video thumbnails into image views asynchronously. load either shows a cached bitmap at
 * once or shows a placeholder and pushes a request onto a shared stack. A single background thread
 * pops requests, decodes thumbnails, caches them and posts them back to the UI thread. The
 * view-to-id map records the id each view most recently asked for, so late results for a reused
 * view are dropped.
 */
package com.talrimex.snapupload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {
    final int placeholderRes;
    Map<ImageView, String> viewToUrl;
    Map<String, Bitmap> urlToBitmap;
    LoaderThread loaderThread;
    RequestStack stack;
    private Context context;

    public ImageLoader(Context context) {
        placeholderRes = R.drawable.nophotos;
        // Both maps are weak-keyed and synchronized, because the UI thread and the loader thread
        // both use them. Entries can vanish once a key is no longer reachable elsewhere.
        viewToUrl = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
        urlToBitmap = Collections.synchronizedMap(new WeakHashMap<String, Bitmap>());
        stack = new RequestStack(this);
        loaderThread = new LoaderThread(this);
        this.context = context;
        // A priority of 4 is just below Thread.NORM_PRIORITY (5), so decoding yields to
        // normal-priority work.
        loaderThread.setPriority(4);
    }

    /**
     * The id must parse as a long media store video id, or parseLong throws NumberFormatException.
     * The result can be null.
     */
    final Bitmap decodeThumbnail(String videoId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(),
                Long.parseLong(videoId), MediaStore.Video.Thumbnails.MINI_KIND,
                options);
    }

    private void enqueue(String url, Context context, ImageView view, ProgressBar progressBar) {
        // Any older pending request for the same view is dropped, so a recycled view loads only
        // its newest id.
        stack.cancelFor(view);
        LoadRequest request = new LoadRequest(this, url, view, progressBar);
        synchronized (stack.requests) {
            stack.requests.push(request);
            stack.requests.notifyAll();
        }
        // The thread starts lazily on the first request. It is started only while still NEW,
        // because starting a Thread twice throws.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        }
    }

    public void load(String url, Context context, ImageView view, ProgressBar progressBar) {
        // The view's wanted id is recorded before any lookup, so the loader thread can tell
        // whether a finished result still belongs to this view.
        viewToUrl.put(view, url);
        Bitmap bitmap = urlToBitmap.get(url);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            enqueue(url, context, view, progressBar);
            // A cached null thumbnail counts as a miss, so that id is queued again on the next
            // call.
            view.setImageResource(placeholderRes);
        }
    }
}
