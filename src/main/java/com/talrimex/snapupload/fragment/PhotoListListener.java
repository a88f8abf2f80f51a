package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.item.ImageDetail;

import java.util.ArrayList;

/**
 * Callback that receives a list of photos
 */
public interface PhotoListListener
{
	/**
	 * Receives a loaded photo list. AlbumRefreshCallback treats an empty list as a collage with no
	 * photos left.
	 */
	public void onPhotosLoaded (ArrayList<ImageDetail> photos);
}
