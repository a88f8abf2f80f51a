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
	public void onCursorLoaded(Cursor paramCursor) {
		itemClickListener.galleryFragment.photoList.clear();
		while (true) {
			if (!paramCursor.moveToNext()) {
				paramCursor.close();
				Collections.sort(
						itemClickListener.galleryFragment.photoList,
						new ImageDateComparator());
				ListIterator localListIterator = itemClickListener.galleryFragment.photoList
						.listIterator();
				while (true) {
					if (!localListIterator.hasNext()) {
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
					ImageDetail localPhotoInfo3 = (ImageDetail) localListIterator
							.next();
					String str = localPhotoInfo3.getDate();
					// photos sharing a date share one section index
					if (!itemClickListener.galleryFragment.dateIndexMap.containsKey(str)) {
						localPhotoInfo3.setSectionIndex(PhotoFragment.nextIndex);
						itemClickListener.galleryFragment.dateIndexMap.put(str,
								PhotoFragment.nextIndex);
						PhotoFragment.nextIndex = 1 + PhotoFragment.nextIndex;
					} else {
						localPhotoInfo3
								.setSectionIndex(((Integer) itemClickListener.galleryFragment.dateIndexMap
										.get(str)).intValue());
					}
				}
			}
			String st1 = paramCursor.getString(paramCursor.getColumnIndex("_data"));
			long l = paramCursor.getLong(paramCursor.getColumnIndex("date_added"));
			ImageDetail localPhotoInfo1 = new ImageDetail();
			localPhotoInfo1.setPath(st1);
			localPhotoInfo1.setDate(PhotoFragment.formatDate(l));
			localPhotoInfo1.setSelected(false);
			itemClickListener.galleryFragment.photoList.add(localPhotoInfo1);
		}
	}
}
