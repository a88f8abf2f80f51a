/*
 * Reads the EXIF orientation of the file and rotates the bitmap clockwise by 90, 180 or 270
 * degrees to match. Any other value, including flips or a missing tag, returns the bitmap
 * unchanged, and so does a null bitmap.
 */
package com.talrimex.snapupload.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageOrientationFixer {

	/**
	 * Turns the bitmap upright from the EXIF orientation of the file it was read from
	 */
	public static Bitmap fixOrientation(Bitmap bitmap, String filePath) throws IOException {
		// The ExifInterface constructor throws IOException if the file can't be read, and that
		// exception passes up to the caller.
		int orientation = new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		int degrees = 0;
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
			degrees = 90;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
			degrees = 180;
		} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			degrees = 270;
		}
		if (degrees == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Builds a new filtered bitmap; a 90 or 270 degree turn swaps width and height, so
		// 4000x3000 becomes 3000x4000.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
