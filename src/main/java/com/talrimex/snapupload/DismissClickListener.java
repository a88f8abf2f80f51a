/*
 * Closes the dialog it was built with when the bound view is clicked.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener{
	final MainPhotoGallery gallery;
	final Dialog dialog;
	DismissClickListener(MainPhotoGallery gallery, Dialog dialog) {
		this.gallery = gallery;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
