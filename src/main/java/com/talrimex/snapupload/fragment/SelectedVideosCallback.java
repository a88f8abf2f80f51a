/*
 * Receives the deleted videos and removes each one from the video fragment's adapter. Nothing is
 * reloaded afterwards, and an empty list changes nothing.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.item.VideoItem;
import com.talrimex.snapupload.task.VideoListCallback;

import java.util.ArrayList;

class SelectedVideosCallback implements VideoListCallback {
   
   final VideoFragment videoFragment;

   SelectedVideosCallback (final VideoFragment vf) {
      videoFragment = vf;
   }
   
   @Override
   public void onVideosLoaded (ArrayList<VideoItem> deletedVideos) {
      // Drop the deleted videos from the grid
      for (VideoItem video : deletedVideos) {
         videoFragment.videoAdapter.removeVideo(video);
      }
   }
}
