/*
 * Handles taps on the video grid. In select mode, it toggles the tapped video's selection,
 * refreshes the grid, rebuilds the fragment's selectedVideos, retitles the select bar and notifies
 * the activity. Otherwise it asks the system to play the file in any app that accepts video.
 */
package com.talrimex.snapupload.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.talrimex.snapupload.item.VideoItem;

import java.io.File;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
   
   final VideoFragment videoFragment;

   VideoItemClickListener (final VideoFragment vf) {
      videoFragment = vf;
   }
   
   @Override
   public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
      // Select video
      if (videoFragment.selectMode) {
         
         if (((VideoItem) videoFragment.videoAdapter.getItem(position)).isSelected()) {
            ((VideoItem) videoFragment.videoAdapter.getItem(position)).setSelected(false);   
         }
         else {
            ((VideoItem) videoFragment.videoAdapter.getItem(position)).setSelected(true);
         }
         
         videoFragment.videoAdapter.notifyDataSetChanged();
         // For example, with two videos already selected, turning on a third gives a list of 3 and
         // the title "3 Video selected"; turning off the last one shows "Video select".
         videoFragment.selectedVideos = videoFragment.videoAdapter.getSelectedVideos();
         
         if (videoFragment.selectedVideos.size() > 0) {
            videoFragment.selectTitleView.setText(videoFragment.selectedVideos.size() + " Video selected");
         }
         else {
            videoFragment.selectTitleView.setText("Video select");
         }
         
         videoFragment.listener.onVideoSelectionChanged(videoFragment.selectedVideos);
      }
      else {
         // Open selected video
         VideoItem item = (VideoItem) videoFragment.videoAdapter.getItem(position);
         
         // Failures while starting the player, such as no app handling video, are caught and
         // printed instead of crashing.
         try
         {
            if (item.getPath() != null) {
               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse (item.getPath()));
               intent.setDataAndType(Uri.fromFile(new File (item.getPath())), "video/*");
               videoFragment.getActivity().startActivity(intent);
            }
         }
         catch (Exception e) {
            e.printStackTrace();
         }
         
      }
   }
}
