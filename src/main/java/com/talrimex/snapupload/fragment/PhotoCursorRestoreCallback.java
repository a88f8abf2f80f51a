package com.talrimex.snapupload.fragment;

import android.database.Cursor;
import android.provider.MediaStore;

import com.talrimex.snapupload.CursorCallback;
import com.talrimex.snapupload.filter.ImageDateComparator;
import com.talrimex.snapupload.item.ImageDetail;

import java.util.Collections;
import java.util.ListIterator;

/**
 * Refills photoList for the existing adapter and restores scrollPosition. gallery.adapter must
 * already be set by PhotoCursorAdapterCallback.
 */
class PhotoCursorRestoreCallback implements CursorCallback {
   
   final PhotoFragment gallery;

   PhotoCursorRestoreCallback (final PhotoFragment pg) {
      gallery = pg;
   }
   
   @Override
   public void onCursorLoaded (Cursor cur) {
      // Clear the list
      gallery.photoList.clear();
      
      // Iterate cursor to read the images
      while (cur.moveToNext()) {
         String imagePath = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
         long date = cur.getLong(cur.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
         
         // Create image holder
         ImageDetail image = new ImageDetail();
         image.setPath(imagePath); // path
         // Keys come from formatDate here, not formatYear, and the selected flag is left unset.
         image.setDate(gallery.formatDate (date));
         
         
         // Add to source list
         gallery.photoList.add(image);
      }
      
      cur.close();
      
      // Sort the photo list according to dates
      Collections.sort(gallery.photoList, new ImageDateComparator());
      
      // Assign index to different sections
      ListIterator <ImageDetail> iterator = gallery.photoList.listIterator();
      while (iterator.hasNext())
      {
         ImageDetail image = iterator.next();
         String key = image.getDate();
         
         // A key not in dateIndexMap gets nextIndex. Keys seen in earlier loads reuse their stored
         // index.
         if (!gallery.dateIndexMap.containsKey(key))
         {
            // Assign new index for current section
            image.setSectionIndex(gallery.nextIndex);
               
            // Add this section at current index
            gallery.dateIndexMap.put(key, gallery.nextIndex);
                  
            // Increment index for next section
            gallery.nextIndex++;
         }
         else
         {
            // This has index already, use it
            image.setSectionIndex(gallery.dateIndexMap.get(key));
         }
      }
      
      // Update photo adapter
      gallery.adapter.notifyDataSetChanged();
      
      
      // Restore scroll position
      gallery.photoGrid.setSelection(gallery.scrollPosition);
   }
}
