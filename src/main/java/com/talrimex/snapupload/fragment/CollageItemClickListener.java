/*
 * Opens the detail screen for a tapped collage. It reads the row from AlbumFragment's adapter and
 * records it as the selected collage. It then replaces the album list with an AlbumDetailFragment
 * stored in MainPhotoGallery's static currentFragment.
 */
package com.talrimex.snapupload.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.talrimex.snapupload.MainPhotoGallery;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.item.Collage;

class CollageItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumFragment owner;

    CollageItemClickListener(AlbumFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position is resolved through the adapter, so it follows any search filter the
        // adapter applies.
        owner.selectedCollage = (Collage) owner.adapter.getItem(position);
        owner.checkMode = false;
        MainPhotoGallery.currentFragment = AlbumDetailFragment.newInstance(owner.selectedCollage);
        // The transaction runs only when newInstance produced a fragment.
        if (MainPhotoGallery.currentFragment != null) {
            FragmentTransaction transaction = owner.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.right_in_act, R.anim.left_out_act);
            // Adding to the back stack lets the back key return to the album list; the custom
            // animations slide the detail screen in from the right.
            transaction.replace(R.id.frContain,
                    MainPhotoGallery.currentFragment).addToBackStack(null).commit();
        }
    }
}
