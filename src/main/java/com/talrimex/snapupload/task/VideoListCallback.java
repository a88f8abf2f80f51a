/*
 * Called with a finished task's video list, from that task's onPostExecute.
 */
package com.talrimex.snapupload.task;

import com.talrimex.snapupload.item.VideoItem;

import java.util.ArrayList;

public interface VideoListCallback {
    void onVideosLoaded(ArrayList<VideoItem> videos);
}
