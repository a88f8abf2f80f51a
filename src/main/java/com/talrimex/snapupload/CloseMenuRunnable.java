/*
 * Hides the gallery menu, and clears the photo selection in the first fragment only when the menu
 * was visible. That fragment must be a PhotoFragment.
 */
package com.talrimex.snapupload;

import android.view.View;

import com.talrimex.snapupload.fragment.PhotoFragment;

class CloseMenuRunnable implements Runnable {
	final MainPhotoGallery gallery;
	CloseMenuRunnable(MainPhotoGallery gallery) {
		this.gallery = gallery;
	}
	@Override
	public void run() {
		if (gallery.menuView.getVisibility() == View.VISIBLE) {
			gallery.menuView.setVisibility(View.GONE);
			((PhotoFragment) gallery.fragments.get(0)).resetSelection();
		}
		gallery.menuView.setVisibility(View.GONE);
	}
}
