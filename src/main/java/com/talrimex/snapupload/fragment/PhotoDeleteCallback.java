/*
 * Runs after photos are deleted. It ignores which photos they were and makes the photo fragment
 * reload its whole list.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.item.ImageDetail;

import java.util.ArrayList;

class PhotoDeleteCallback implements PhotoListListener {
    final PhotoFragment owner;

    PhotoDeleteCallback(PhotoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPhotosLoaded(ArrayList<ImageDetail> deletedPhotos) {
        owner.reloadPhotos();
    }
}
