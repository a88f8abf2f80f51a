/*
 * LIFO queue of pending thumbnail requests, shared by the image loader and its thread. The stack
 * itself is the lock and wait/notify monitor, so the most recently requested view loads first.
 */
package com.talrimex.snapupload;

import android.widget.ImageView;

import java.util.Stack;

class RequestStack {
    final ImageLoader loader;
    Stack<LoadRequest> requests;

    RequestStack(ImageLoader loader) {
        this.loader = loader;
        requests = new Stack<>();
    }

    public void cancelFor(ImageView view) {
        synchronized (requests) {
            int i = 0;
            while (i < requests.size()) {
                // Views are compared by identity. After a removal the index stays put, because
                // later elements shift down by one.
                if (requests.get(i).view == view) {
                    requests.remove(i);
                } else {
                    i++;
                }
            }
        }
    }
}
