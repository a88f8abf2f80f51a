/*
 * Feeds the gallery's view pager straight from the activity's fragments list, so page count and
 * page order follow that list, which must be filled before the adapter is set.
 */
package com.talrimex.snapupload;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GalleryPagerAdapter extends FragmentPagerAdapter {
	final MainPhotoGallery gallery;
	GalleryPagerAdapter(MainPhotoGallery gallery, FragmentManager manager) {
		super(manager);
		this.gallery = gallery;
	}
	@Override
	public Fragment getItem(int position) {
		return gallery.fragments.get(position);
	}
	@Override
	public int getCount() {
		return gallery.fragments.size();
	}
}
