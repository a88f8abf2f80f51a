/*
 * Receives UploadScheduler events for an AlbumDetailFragment and opens EditSnapActivity for the
 * photo at the fragment's selectedIndex. Registering the "albumdetail_to_edit" tag sets
 * editRequested. From then on, AlbumItemClickListener routes photo taps through
 * UploadScheduler.checkUploads instead of starting the editor itself. Either fire callback then
 * opens the editor. The fragment's photoAdapter and selectedIndex must already be set when an
 * event arrives.
 */
package com.talrimex.snapupload.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.talrimex.snapupload.EditSnapActivity;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.event.EventListener;
import com.talrimex.snapupload.item.ImageDetail;

class AlbumEditEventListener implements EventListener {
   
   final AlbumDetailFragment albumFragment;

   AlbumEditEventListener (final AlbumDetailFragment fragment) {
      albumFragment = fragment;
   }
   
   @Override
   public void onEventFired (String tag) {
      if (tag.equals ("albumdetail_to_edit")) {
         Intent intent = new Intent(albumFragment.getActivity(), EditSnapActivity.class);
         Bundle bundle = null;
         
         // ActivityOptions custom animations are built only on API 16 and up; older versions start
         // the editor without the slide animation.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bundle = ActivityOptions.makeCustomAnimation (albumFragment.getActivity(), R.anim.right_in_act, R.anim.left_out_act).toBundle();
         }
   
         intent.putExtra("photo_details", (ImageDetail) albumFragment.photoAdapter.getItem (albumFragment.selectedIndex));
         
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            albumFragment.getActivity().startActivity(intent, bundle);
         }
         else {
            albumFragment.getActivity().startActivity(intent);
         }
      }
   }
   
   
   @Override
   public void onEventFiredWithValue (String tag, String extra) {
      // Unlike onEventFired, this launch also requires editRequested, so a fire-with-value that
      // arrives before the tag is registered is ignored.
      if (albumFragment.editRequested && tag.equals("albumdetail_to_edit")) {
          Intent intent = new Intent(albumFragment.getActivity(), EditSnapActivity.class);
          Bundle bundle = null;
          
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bundle = ActivityOptions.makeCustomAnimation (albumFragment.getActivity(), R.anim.right_in_act, R.anim.left_out_act).toBundle();
          }
          
          intent.putExtra("photo_details", (ImageDetail) albumFragment.photoAdapter.getItem (albumFragment.selectedIndex));
  
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            albumFragment.getActivity().startActivity(intent, bundle);
          }
          else {
            albumFragment.getActivity().startActivity(intent);
          }
          
      }
   }
   

   @Override
   public void onEventRegistered (String tag) {
      if (tag.equals("albumdetail_to_edit")) {
         // Setting this flag switches item taps in AlbumItemClickListener over to
         // UploadScheduler.checkUploads.
         albumFragment.editRequested = true;
      }
   }
}
