/*
 * Fetches the _ID and DATA of every external video from MediaStore on a background thread, sorted
 * by DATE_ADDED descending, and turns each row into a VideoItem. The optional spinner is shown
 * before the query and hidden just before the list reaches the callback on the main thread.
 */
package com.talrimex.snapupload.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.talrimex.snapupload.item.VideoItem;
import com.talrimex.snapupload.widget.CircleLoading;

import java.util.ArrayList;

/**
 * Loads the phone's videos, newest first
 */
public class VideosLoadTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
    private Context context;
    private CircleLoading loading;
    private VideoListCallback callback;

    public VideosLoadTask(Context context, CircleLoading loading, VideoListCallback callback) {
        this.context = context;
        this.loading = loading;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (loading != null) loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(Void... params) {
        // The projection fixes the column positions: 0 is _ID and 1 is DATA, and the loop below
        // reads them by index.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        ArrayList<VideoItem> videos = new ArrayList<>();
        while (cursor.moveToNext()) {
            videos.add(new VideoItem(cursor.getLong(0), cursor.getString(1)));
        }
        cursor.close();
        return videos;
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> videos) {
        // GONE also stops CircleLoading's redraw loop, which only reposts itself while visible.
        if (loading != null) loading.setVisibility(View.GONE);
        callback.onVideosLoaded(videos);
    }
}
