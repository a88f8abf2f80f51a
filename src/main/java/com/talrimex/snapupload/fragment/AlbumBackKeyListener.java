/*
 * Handles the hardware back key for the album detail screen. On a key-down of BACK it first
 * removes the fragment held in MainPhotoGallery.currentFragment, if there is one, using a slide
 * animation. It then pops every entry off the back stack and consumes the event. Any other key or
 * action is passed on.
 */
package com.talrimex.snapupload.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.talrimex.snapupload.MainPhotoGallery;
import com.talrimex.snapupload.R;

class AlbumBackKeyListener implements View.OnKeyListener {
   
   final AlbumDetailFragment albumFragment;

   AlbumBackKeyListener (final AlbumDetailFragment fragment) {
      albumFragment = fragment;
   }
   
   @Override
   public boolean onKey (View v, int keyCode, KeyEvent event) {
      // Event handling
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainPhotoGallery.currentFragment != null) {
               FragmentTransaction ft = albumFragment.getFragmentManager().beginTransaction();
               ft.setCustomAnimations(R.anim.right_in_act, R.anim.left_out_act);
               ft.remove(MainPhotoGallery.currentFragment);
               ft.commit();
            }
            
            // Back in fragment backstack
            albumFragment.getFragmentManager().popBackStack (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Returning true consumes the back press, so the activity does not also handle it.
            return true;
         }
      }
      return false;
   }
}
