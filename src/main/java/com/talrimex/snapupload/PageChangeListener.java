/*
 * Updates the photo counter on each page change, showing a one-based position over the list size;
 * for example, position 2 of 5 shows "3/5".
 */
package com.talrimex.snapupload;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final DetailPhotoGallery gallery;
	PageChangeListener(DetailPhotoGallery gallery) {
		this.gallery = gallery;
	}
	@Override
	public void onPageSelected(int position) {
		gallery.pageNumber.setText((position + 1) + "/" + gallery.photos.size());
	}
}
