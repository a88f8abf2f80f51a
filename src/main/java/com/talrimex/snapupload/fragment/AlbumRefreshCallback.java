/*
 * Applies a reloaded photo list to the album. It refills the fragment's existing photos list in
 * place rather than swapping the reference, then notifies the adapter. If the collage now has no
 * photos, it leaves the album through goBack.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.item.ImageDetail;

import java.util.ArrayList;

class AlbumRefreshCallback implements PhotoListListener {
   
   final AlbumDetailFragment albumFragment;

   AlbumRefreshCallback (final AlbumDetailFragment fragment) {
      albumFragment = fragment;
   }
   
   @Override
   public void onPhotosLoaded (ArrayList<ImageDetail> imageList) {
      albumFragment.photos.clear();
      albumFragment.photos.addAll(imageList);
      albumFragment.photoAdapter.notifyDataSetChanged();
      
      if (imageList.size() == 0) {
         albumFragment.goBack();
      }
   }
}
