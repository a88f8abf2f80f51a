/*
 * Handles the result of AlbumFragment.loadAlbums. It swaps in the new collage list and rebuilds
 * the adapter so the album list shows it.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.adapter.AlbumAdapter;
import com.talrimex.snapupload.task.LoadCallback;
import com.talrimex.snapupload.item.Collage;

import java.util.ArrayList;

class AlbumCollagesRefreshCallback implements LoadCallback {
    final AlbumFragment owner;

    AlbumCollagesRefreshCallback(AlbumFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCollagesLoaded(ArrayList<Collage> collages) {
        try {
            owner.collages = collages;
            // This needs an adapter from an earlier load; without one this line throws, and the
            // catch skips the rebuild below.
            owner.adapter.notifyDataSetChanged();
            owner.adapter = new AlbumAdapter(owner.activity, owner.collages);
            owner.albumList.setAdapter(owner.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
