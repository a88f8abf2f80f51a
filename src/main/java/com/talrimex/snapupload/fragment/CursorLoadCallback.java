/*
 * Fills the gallery fragment's photo list from a media cursor, then sorts, groups and shows it.
 * Each row's _data path and formatted date_added value become an ImageDetail. When the cursor runs
 * out, it is closed and the list is sorted by date string in descending order. Photos with the
 * same date then share a section index, a new StickyImageAdapter is attached, and the grid scrolls
 * to the saved position.
 */
package com.talrimex.snapupload.fragment;

import android.database.Cursor;

import com.talrimex.snapupload.CursorCallback;
import com.talrimex.snapupload.adapter.StickyImageAdapter;
import com.talrimex.snapupload.filter.ImageDateComparator;
import com.talrimex.snapupload.item.ImageDetail;

import java.util.Collections;
import java.util.ListIterator;

class CursorLoadCallback implements CursorCallback {
	final GridItemClickListener itemClickListener;

	CursorLoadCallback(GridItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onCursorLoaded(Cursor cursor) {
		// Clearing the list first keeps a reload from adding the same rows twice.
		itemClickListener.galleryFragment.photoList.clear();
		while (true) {
			if (!cursor.moveToNext()) {
				cursor.close();
				Collections.sort(
						itemClickListener.galleryFragment.photoList,
						new ImageDateComparator());
				ListIterator<ImageDetail> iterator = itemClickListener.galleryFragment.photoList
						.listIterator();
				while (true) {
					if (!iterator.hasNext()) {
						itemClickListener.galleryFragment.adapter = new StickyImageAdapter(
								itemClickListener.galleryFragment.getActivity(),
								itemClickListener.galleryFragment.photoList,
								3);
						itemClickListener.galleryFragment.photoGrid
								.setAdapter(itemClickListener.galleryFragment.adapter);
						itemClickListener.galleryFragment.photoGrid
								.setSelection(itemClickListener.galleryFragment.scrollPosition);
						return;
					}
					ImageDetail photo = iterator
							.next();
					String date = photo.getDate();
					// photos sharing a date share one section index
					if (!itemClickListener.galleryFragment.dateIndexMap.containsKey(date)) {
						photo.setSectionIndex(PhotoFragment.nextIndex);
						itemClickListener.galleryFragment.dateIndexMap.put(date,
								PhotoFragment.nextIndex);
						PhotoFragment.nextIndex = 1 + PhotoFragment.nextIndex;
					} else {
						photo
								.setSectionIndex(itemClickListener.galleryFragment.dateIndexMap
										.get(date).intValue());
					}
				}
			}
			String path = cursor.getString(cursor.getColumnIndex("_data"));
			long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
			ImageDetail photo = new ImageDetail();
			photo.setPath(path);
			photo.setDate(PhotoFragment.formatDate(dateAdded));
			photo.setSelected(false);
			itemClickListener.galleryFragment.photoList.add(photo);
		}
	}
}
