/*
 * Works in the two AsyncTask steps. doInBackground runs off the main thread and, for each video,
 * removes the file and then the video row whose DATA column equals its path. onPostExecute runs on
 * the main thread and passes the list given to the constructor straight to onVideosLoaded. The
 * outcome of neither delete is checked, so every listed video is reported back.
 */
package com.talrimex.snapupload.task;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.talrimex.snapupload.item.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes videos and their MediaStore rows, then hands the deleted videos to the callback
 */
public class SelectedVideosTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private ArrayList<VideoItem> videos;
    private VideoListCallback callback;

    public SelectedVideosTask(Context context, ArrayList<VideoItem> videos, VideoListCallback callback) {
        this.context = context;
        this.videos = videos;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // An empty list deletes nothing, and the callback still receives it.
        for (VideoItem video : videos) {
            new File(video.getPath()).delete();
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + "=?", new String[]{video.getPath()});
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onVideosLoaded(videos);
    }
}
