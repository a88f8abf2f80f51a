/*
 * Decodes an image file scaled down by a power-of-two factor toward a maximum size, then corrects
 * its orientation through ImageOrientationFixer.
 */
package com.talrimex.snapupload.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class SampledBitmapLoader {

	public Bitmap loadScaledBitmap(Context ctx, int[] dimens, String filePath) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels, and returns
		// null.
		options.inJustDecodeBounds = true;
		Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
		int width = options.outWidth;
		int height = options.outHeight;
		int inSampleSize = 1;
		// dimens holds the maximum width first, then the maximum height.
		int maxWidth = dimens[0];
		int maxHeight = dimens[1];
		if (height > maxHeight || width > maxWidth) {
			int halfWidth = width / 2;
			// Doubles the factor while both halved sides, divided by it, exceed the limits.
			// Example: a 4000x3000 image with a 1000x1000 limit stays at a factor of 2, because
			// 750 is not over 1000.
			for (int halfHeight = height / 2; (halfHeight / inSampleSize) > maxHeight && (halfWidth / inSampleSize) > maxWidth; inSampleSize *= 2) {
			}
		}

		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		bmp = BitmapFactory.decodeFile(filePath, options);
		bmp = ImageOrientationFixer.fixOrientation(bmp, filePath);
		return bmp;
	}
}
