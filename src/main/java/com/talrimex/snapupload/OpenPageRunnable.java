/*
 * Hides the gallery menu and clears the video selection in the second fragment, which must be a
 * VideoFragment.
 */
package com.talrimex.snapupload;

import android.view.View;

import com.talrimex.snapupload.fragment.VideoFragment;

class OpenPageRunnable implements Runnable {
	final MainPhotoGallery gallery;
	OpenPageRunnable(MainPhotoGallery gallery) {
		this.gallery = gallery;
	}
	@Override
	public void run() {
		gallery.menuView.setVisibility(View.GONE);
		((VideoFragment) (gallery.fragments.get(1))).cancelSelection();
	}
}
