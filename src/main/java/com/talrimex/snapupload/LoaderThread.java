/*
 * Consumer loop for the image loader. It waits on the request stack's lock, pops the newest
 * request, decodes and caches the thumbnail, and posts it to the UI only if the view still wants
 * that id. Interruption ends the loop.
 */
package com.talrimex.snapupload;

import android.app.Activity;
import android.graphics.Bitmap;

class LoaderThread extends Thread {
    final ImageLoader loader;

    LoaderThread(ImageLoader loader) {
        this.loader = loader;
    }

    public void run() {
        try {
            while (true) {
                LoadRequest request = null;
                synchronized (loader.stack.requests) {
                    if (loader.stack.requests.size() == 0) {
                        loader.stack.requests.wait();
                    }
                    // The size is checked again after waking, because notifyAll can wake this
                    // thread while the stack is empty. The loop then simply waits again.
                    if (loader.stack.requests.size() != 0) {
                        request = loader.stack.requests.pop();
                    }
                }
                if (request != null) {
                    // Decoding happens outside the lock, so new requests can be pushed during a
                    // slow decode.
                    Bitmap thumbnail = loader.decodeThumbnail(request.url);
                    loader.urlToBitmap.put(request.url, thumbnail);
                    String tag = loader.viewToUrl.get(request.view);
                    // Only show the bitmap if the view has not been reused for another item
                    if (tag != null && tag.equals(request.url)) {
                        try {
                            // The view's context is cast to Activity to reach runOnUiThread. A
                            // non-activity context throws, and the exception is caught and logged,
                            // so the loop keeps going.
                            BitmapDisplayTask bitmapDisplayTask = new BitmapDisplayTask(loader, thumbnail, request.view, request.progressBar);
                            ((Activity) request.view.getContext()).runOnUiThread(bitmapDisplayTask);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Thread.interrupted clears the flag and ends the thread between requests. An
                // interrupt during wait instead exits through the catch below.
                if (Thread.interrupted()) {
                    return;
                }
            }
        } catch (InterruptedException e) {
        }
    }
}
