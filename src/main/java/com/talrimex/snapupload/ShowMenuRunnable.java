/*
 * Hides the gallery menu and resets the photo selection in the first fragment. The video selection
 * is cancelled only when the menu was visible and the second fragment is a VideoFragment.
 */
package com.talrimex.snapupload;

import android.view.View;

import com.talrimex.snapupload.fragment.PhotoFragment;
import com.talrimex.snapupload.fragment.VideoFragment;

class ShowMenuRunnable implements Runnable {
	final MainPhotoGallery gallery;
	ShowMenuRunnable(MainPhotoGallery gallery) {
		this.gallery = gallery;
	}
	@Override
	public void run() {
		if (gallery.menuView.getVisibility() == View.VISIBLE) {
			gallery.menuView.setVisibility(View.GONE);
			if (gallery.fragments.get(1) instanceof VideoFragment){
				((VideoFragment) gallery.fragments.get(1)).cancelSelection();
			}
		}
		// The photo reset runs whether or not the menu was visible, and assumes index 0 holds a
		// PhotoFragment.
		gallery.menuView.setVisibility(View.GONE);
		((PhotoFragment) gallery.fragments.get(0)).resetSelection();
	}
}
