/*
 * Installs the first load of collage photos. The list becomes the fragment's photos field and
 * backs a new ImageGridAdapter set on the grid. loadAlbumPhotos skips reloading while photoAdapter
 * is null, so reloads work only after this callback has run.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.adapter.ImageGridAdapter;
import com.talrimex.snapupload.item.ImageDetail;

import java.util.ArrayList;

class AlbumPhotosLoadedCallback implements PhotoListListener {
   
   final AlbumDetailFragment albumFragment;

   AlbumPhotosLoadedCallback (final AlbumDetailFragment fragment) {
      albumFragment = fragment;
   }
   
   @Override
   public void onPhotosLoaded (ArrayList<ImageDetail> imageList) {
      albumFragment.photos = imageList;
      albumFragment.photoAdapter = new ImageGridAdapter(albumFragment.getActivity(), albumFragment.photos);
      albumFragment.photoGrid.setAdapter(albumFragment.photoAdapter);
   }
}
