/*
 * Maps a Uri to a file path and deletes a photo by its path, and deleteFromUri chains the two. A
 * file: Uri yields its own path, and a content: Uri yields the DATA column of its first row. Any
 * other scheme, or a query with no rows, yields null, and deleteFile does nothing on null.
 */
package com.talrimex.snapupload.toast;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileHelper {
	/**
	 * The file path behind a file: or content: Uri, or null
	 */
	public static String resolvePath(Context context, Uri uri) {
		String path = null;
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			path = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null) {
				// An empty cursor leaves path null.
				if (cursor.moveToFirst())
					path = cursor.getString(0);
				cursor.close();
			}
		}
		return path;
	}

	public static void deleteFromUri(Context context, Uri uri) {
		deleteFile(context, resolvePath(context, uri));
	}

	/**
	 * Deletes the photo and its MediaStore row
	 */
	public static void deleteFile(Context context, String path) {
		if (path != null) {
			new File(path).delete();
			context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					MediaStore.Images.Media.DATA + "=?", new String[] { path });
		}
	}
}
