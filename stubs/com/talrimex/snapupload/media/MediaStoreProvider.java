package com.talrimex.snapupload.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the phone's MediaStore, which Robolectric lacks; not part of the app. A provider for
 * the authority "media" over the image and video files under the external storage folder, with the
 * columns _id, _data, _display_name, date_added (the file's time) and bucket_display_name (its
 * folder). Like the phone's media scanner it adds the files it finds at each query; a row stays
 * until it is deleted. Tests and the start register it with Robolectric.setupContentProvider.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String IMAGES = "images";
    private static final String VIDEO = "video";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{IMAGES, VIDEO}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                    + " _display_name TEXT, date_added INTEGER, bucket_display_name TEXT)");
        }
        return true;
    }

    // content://media/external/images/media[/id]: the table, and the row's id where the Uri has one
    private static String table(Uri uri) {
        return VIDEO.equals(uri.getPathSegments().get(1)) ? VIDEO : IMAGES;
    }

    private static String select(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 4) {
            return selection;
        }
        String byId = "_id=" + Long.parseLong(segments.get(3));
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    private static String typeOf(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (extension.matches("jpe?g|png|gif|bmp|webp")) {
            return IMAGES;
        }
        return extension.matches("mp4|3gp|mkv|webm|avi|mov") ? VIDEO : null;
    }

    private void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String table = typeOf(file.getName());
            if (file.isDirectory()) {
                scan(file);
            } else if (table != null) {
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("_display_name", file.getName());
                values.put("date_added", file.lastModified() / 1000);
                values.put("bucket_display_name", folder.getName());
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan(Environment.getExternalStorageDirectory());
        return db.query(table(uri), projection, select(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), select(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, unlike MediaStore, which gives the item's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Adds nothing and gives null in this stub, unlike MediaStore, which adds the row and
        // returns its Uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
