package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.item.ImageDetail;

import java.util.ArrayList;

/**
 * This interface is implemented by the activity holding the fragment
 */
public interface PhotoSelectionListener
{
	/**
	 * Clears all selections
	 */
	void onSelectionCleared ();
	
	/**
	 * Called with the currently selected photos
	 * 
	 * @param selectedImages -- Selected photo list from album adapter
	 */
	void onSelectionChanged (ArrayList<ImageDetail> selectedImages);
}
