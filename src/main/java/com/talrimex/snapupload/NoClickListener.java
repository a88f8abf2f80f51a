/*
 * Dismisses the given dialog when its view is tapped and leaves the photo gallery as it was.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.view.View;

class NoClickListener implements View.OnClickListener {
	final DetailPhotoGallery gallery;
	final Dialog dialog;
	NoClickListener(DetailPhotoGallery gallery, Dialog dialog) {
		this.gallery = gallery;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
