/*
 * Receives the URI of a picture that GPUImage has saved and loads it into the edit screen's image
 * view, replacing the picture shown before.
 */
package com.talrimex.snapupload;

import android.net.Uri;

import jp.co.cyberagent.android.gpuimage.GPUImage;

class FilterCallback implements GPUImage.OnPictureSavedListener {
	final EditSnapActivity activity;

	FilterCallback(EditSnapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureSaved(Uri uri) {
		// Show the filtered picture
		activity.imageView.setImageURI(uri);
	}
}
