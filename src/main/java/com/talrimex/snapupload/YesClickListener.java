/*
 * Confirms deleting the photo that the detail pager currently shows, using that photo's file path,
 * and then updates the adapter and the counter.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.view.View;

import com.talrimex.snapupload.item.ImageDetail;

class YesClickListener implements View.OnClickListener {
	final DetailPhotoGallery gallery;
	final Dialog dialog;
	YesClickListener(DetailPhotoGallery gallery, Dialog dialog) {
		this.gallery = gallery;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		// Delete the shown photo and drop it from the pager
		ImageDetail photo = gallery.photos.get(gallery.pager.getCurrentItem());
		gallery.deletePhoto(photo.getPath());
		gallery.adapter.removeImage(photo);
		// The counter is rebuilt from the pager's current item and the photos list as they stand
		// after removeImage returns.
		gallery.pageNumber.setText((gallery.pager.getCurrentItem() + 1) + "/" + gallery.photos.size());
		dialog.dismiss();
	}
}
