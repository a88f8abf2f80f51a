/*
 * Implemented by the activity hosting VideoFragment, which casts to it in onAttach and calls it
 * after each toggle and on cancel.
 */
package com.talrimex.snapupload.fragment;

import com.talrimex.snapupload.item.VideoItem;

import java.util.ArrayList;

/**
 *	Selection listener for videos
 */
public interface VideoSelectionListener
{
	void onVideoSelectionChanged (ArrayList<VideoItem> selectedVideos);
}
