/*
 * Fills PhotoFragment's photo grid from a MediaStore image cursor. It reads each image's path and
 * date, sorts the list with ImageDateComparator, and gives each formatted date a section index. It
 * then binds a new StickyImageAdapter. The section numbers come from the fragment's dateIndexMap
 * and the static PhotoFragment.nextIndex, both shared with other code.
 */
package com.talrimex.snapupload.fragment;

import android.database.Cursor;
import android.provider.MediaStore;

import com.talrimex.snapupload.CursorCallback;
import com.talrimex.snapupload.adapter.StickyImageAdapter;
import com.talrimex.snapupload.filter.ImageDateComparator;
import com.talrimex.snapupload.item.ImageDetail;

import java.util.Collections;
import java.util.ListIterator;

class PhotoCursorCallback implements CursorCallback {
    final PhotoFragment owner;

    PhotoCursorCallback(PhotoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
       // Clears the list first so a repeat load does not duplicate entries.
       if (owner.photoList.size()>0)
                        owner.photoList.clear();
                    while (cursor.moveToNext()) {
                        final String value = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        // DATE_ADDED is in seconds, which is the unit formatDate expects.
                        long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                        ImageDetail imageDetail = new ImageDetail();
                        imageDetail.setPath(value);
                        // Only the day survives formatting, so photos taken on the same day share
                        // one date key.
                        imageDetail.setDate(PhotoFragment.formatDate(date));
                        imageDetail.setSelected(false);
                        owner.photoList.add(imageDetail);
                    }
                    // The cursor is closed here once it has been read, so callers must not reuse
                    // it.
                    cursor.close();
                    Collections.sort(owner.photoList, new ImageDateComparator());
                    ListIterator<ImageDetail> iterator = owner.photoList.listIterator();
                    // Give every distinct date its own section index
                    while (iterator.hasNext()) {
                        ImageDetail photo = iterator.next();
                        final String key = photo.getDate();
                        // Section numbers come from the shared map and counter, which are not
                        // reset here. For example, with an empty map and nextIndex at 1, dates A,
                        // A, B get 1, 1, 2, and nextIndex ends at 3. A later load keeps counting
                        // from 3 for any new date.
                        if (!owner.dateIndexMap.containsKey(key)) {
                            photo.setSectionIndex(PhotoFragment.nextIndex);
                            owner.dateIndexMap.put(key, PhotoFragment.nextIndex);
                            PhotoFragment.nextIndex++;
                        } else {
                            int index = owner.dateIndexMap.get(key);
                            photo.setSectionIndex(index);
                        }
                    }

                    owner.adapter = new StickyImageAdapter(owner.getActivity(), owner.photoList, 3);
                    owner.photoGrid.setAdapter(owner.adapter);
                    // Restores the scroll position kept on the fragment, so reloading does not
                    // jump back to the top.
                    owner.photoGrid.setSelection(owner.scrollPosition);
    }
}
