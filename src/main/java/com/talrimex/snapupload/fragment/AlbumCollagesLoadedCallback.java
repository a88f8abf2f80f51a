/*
 * Receives the collages from the first load that AlbumFragment starts when its view is created. It
 * stores them on the fragment and binds a new AlbumAdapter built from them to the album list.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.adapter.AlbumAdapter;
import com.talrimex.snapupload.task.LoadCallback;
import com.talrimex.snapupload.item.Collage;

import java.util.ArrayList;

class AlbumCollagesLoadedCallback implements LoadCallback {
    final AlbumFragment owner;

    AlbumCollagesLoadedCallback(AlbumFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCollagesLoaded(ArrayList<Collage> collages) {
        // Any failure while binding is printed and swallowed, so the list keeps whatever adapter
        // it had.
        try {
            owner.collages = collages;
            owner.adapter = new AlbumAdapter(owner.activity, owner.collages);
            owner.albumList.setAdapter(owner.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
