package com.talrimex.snapupload;

import android.database.Cursor;

/**
 * Receives the cursor over the phone's photos
 */
public interface CursorCallback {
    /**
     * The cursor may be null, since ContentResolver.query can return null. The receiver owns it
     * and must close it.
     */
    void onCursorLoaded(Cursor cursor);
}
