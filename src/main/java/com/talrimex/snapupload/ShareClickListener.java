/*
 * On click, closes the dialog and deletes the selected items on the visible page. An
 * AlbumDetailFragment in the static currentFragment takes priority over the view pager's current
 * page. Otherwise that page is a PhotoFragment or a VideoFragment, and any other page type does
 * nothing.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.view.View;

import com.talrimex.snapupload.fragment.AlbumDetailFragment;
import com.talrimex.snapupload.fragment.PhotoFragment;
import com.talrimex.snapupload.fragment.VideoFragment;

class ShareClickListener implements View.OnClickListener {
	final MainPhotoGallery gallery;
	final Dialog dialog;
	ShareClickListener(MainPhotoGallery gallery, Dialog dialog) {
		this.gallery = gallery;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// currentFragment is static, so it is read from the class rather than from the gallery
		// instance.
		if (MainPhotoGallery.currentFragment instanceof AlbumDetailFragment) {
			((AlbumDetailFragment) MainPhotoGallery.currentFragment).deleteSelectedPhotos();
		} else if (gallery.fragments.get(gallery.viewPager.getCurrentItem()) instanceof PhotoFragment) {
			((PhotoFragment) gallery.fragments.get(gallery.viewPager.getCurrentItem())).removeSelectedPhotos();
		} else if (gallery.fragments.get(gallery.viewPager.getCurrentItem()) instanceof VideoFragment) {
			((VideoFragment) gallery.fragments.get(gallery.viewPager.getCurrentItem())).deleteSelectedVideos();
		}
	}
}
