/*
 * Receives the photos deleted from an album and removes each from the grid adapter. An empty list
 * skips the loop but still triggers the album reload.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.item.ImageDetail;

import java.util.ArrayList;

class SelectedPhotosCallback implements PhotoListListener {
   
   final AlbumDetailFragment albumFragment;

   SelectedPhotosCallback (final AlbumDetailFragment fragment) {
      albumFragment = fragment;
   }
   
   @Override
   public void onPhotosLoaded (ArrayList<ImageDetail> deletedPhotos) {
      // Drop the deleted photos from the grid, then reload the collage
      for (ImageDetail photo : deletedPhotos) {
         albumFragment.photoAdapter.removeImage(photo);
      }
      albumFragment.loadAlbumPhotos();
   }
}
