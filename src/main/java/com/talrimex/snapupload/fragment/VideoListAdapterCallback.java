/*
 * Wraps the loaded video list in a new VideoAdapter and sets it on the fragment's grid. Both the
 * click listener and cancelSelection use the adapter set here.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.adapter.VideoAdapter;
import com.talrimex.snapupload.task.VideoListCallback;
import com.talrimex.snapupload.item.VideoItem;

import java.util.ArrayList;

class VideoListAdapterCallback implements VideoListCallback {
   
   final VideoFragment videoFragment;

   VideoListAdapterCallback (final VideoFragment vf) {
      videoFragment = vf;
   }
   
   @Override
   public void onVideosLoaded (ArrayList<VideoItem> videoList) {
      videoFragment.videoAdapter = new VideoAdapter (videoFragment.getActivity(), videoList);
      videoFragment.videoGrid.setAdapter(videoFragment.videoAdapter);
   }
}
