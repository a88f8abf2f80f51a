/*
 * Handles taps on the album photo grid in two modes. In select mode, a tap toggles the photo's
 * selected flag and refreshes the grid. It then rebuilds the fragment's selectedPhotos from the
 * adapter, retitles the select bar and reports the selection to the activity's
 * PhotoSelectionListener. Otherwise it opens the tapped photo in EditSnapActivity, either directly
 * or, when editRequested is set, by passing the tag to UploadScheduler.checkUploads. A photo whose
 * file no longer exists only shows a toast.
 */
package com.talrimex.snapupload.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talrimex.snapupload.EditSnapActivity;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.event.UploadScheduler;
import com.talrimex.snapupload.item.ImageDetail;

import java.io.File;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
   
   final AlbumDetailFragment albumFragment;

   AlbumItemClickListener (final AlbumDetailFragment fragment) {
      albumFragment = fragment;
   }
   
   @SuppressLint("NewApi")
   @Override
   public void onItemClick(android.widget.AdapterView<?> parent, View view, int pos, long id) {
      // Select or open image for edit
      if (albumFragment.selectMode) {
         if (((ImageDetail) albumFragment.photoAdapter.getItem (pos)).isSelected()) {
            ((ImageDetail) albumFragment.photoAdapter.getItem (pos)).setSelected(false);
         }
         else {
            ((ImageDetail) albumFragment.photoAdapter.getItem (pos)).setSelected(true);
         }
         
         
         albumFragment.photoAdapter.notifyDataSetChanged();
         
         
         // The selection list is rebuilt from the adapter's flags after each toggle rather than
         // patched. For example, turning on a third photo gives a list of 3 and the title "3 Photo
         // selected", and turning off the last one shows "Collage select".
         albumFragment.selectedPhotos = albumFragment.photoAdapter.getSelectedImages();
         
         if (albumFragment.selectedPhotos.size() > 0) {
            albumFragment.selectTitleView.setText(albumFragment.selectedPhotos.size() + " Photo selected");
         }
         else {
            albumFragment.selectTitleView.setText("Collage select");
         }
         
         albumFragment.listener.onSelectionChanged(albumFragment.selectedPhotos);
      }
      else {
         ImageDetail image = (ImageDetail) albumFragment.photoAdapter.getItem(pos);
         if (new File(image.getPath()).exists()) {
            // selectedIndex is stored before the scheduler call because AlbumEditEventListener
            // reads it to choose the photo when its event fires.
            albumFragment.selectedIndex = pos;
            if (albumFragment.editRequested) {
               UploadScheduler.checkUploads ("albumdetail_to_edit", albumFragment.getActivity());
            }
            else {
               Intent intent = new Intent(albumFragment.getActivity(), EditSnapActivity.class);
               Bundle bundle = ActivityOptions.makeCustomAnimation (albumFragment.getActivity(), R.anim.right_in_act, R.anim.left_out_act).toBundle();
               
               intent.putExtra("photo_details", ((ImageDetail) albumFragment.photoAdapter.getItem(pos)));
               albumFragment.getActivity().startActivity(intent, bundle);
            }
         }
         else {
            Toast.makeText(albumFragment.getActivity(), "This image not exists" , Toast.LENGTH_SHORT).show();
         }
      }
   }
}
