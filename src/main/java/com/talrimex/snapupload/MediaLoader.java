package com.talrimex.snapupload;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Loads the phone's photos from the MediaStore
 */
public class MediaLoader {
    private Activity activity;

    public MediaLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hands a cursor over every photo's path and date added to the callback
     */
    public void loadCursor(CursorCallback callback) {
        // There is no selection or sort order, so every image comes back in the provider's default
        // order. Column 0 is the path and column 1 the date added.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED}, null, null, null);
        callback.onCursorLoaded(cursor);
    }
}
