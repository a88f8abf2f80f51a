/*
 * Builds the album list in one MediaStore pass. Rows arrive newest first, and each path is
 * appended to its folder's list. Each folder then becomes a Collage holding its path count and its
 * first path. The spinner is shown before the work and hidden after it, and the callback runs on
 * the main thread.
 */
package com.talrimex.snapupload.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.talrimex.snapupload.item.Collage;
import com.talrimex.snapupload.widget.CircleLoading;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the albums: one for each folder of photos, with its photo count and its newest photo as cover
 */
public class PhotoLoadTask extends AsyncTask<Void, Void, ArrayList<Collage>> {
    private Context context;
    private CircleLoading loading;
    private LoadCallback callback;

    public PhotoLoadTask(Context context, CircleLoading loading, LoadCallback callback) {
        this.context = context;
        this.loading = loading;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (loading != null) loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList<Collage> doInBackground(Void... params) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A LinkedHashMap keeps first-seen order, so albums follow their newest photo. For
        // example, rows A, B, A give the albums A with 2 photos and B with 1.
        Map<String, ArrayList<String>> folders = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            // The map accepts a null key, so rows with no bucket name group into one album.
            if (!folders.containsKey(name)) folders.put(name, new ArrayList<String>());
            folders.get(name).add(cursor.getString(1));
        }
        cursor.close();
        ArrayList<Collage> collages = new ArrayList<>();
        for (Map.Entry<String, ArrayList<String>> folder : folders.entrySet()) {
            // Each list gets its first path when the list is created, so get(0) never fails, and
            // it is the folder's newest photo because of DESC.
            collages.add(new Collage(folder.getKey(), folder.getValue().size(), folder.getValue().get(0)));
        }
        return collages;
    }

    @Override
    protected void onPostExecute(ArrayList<Collage> collages) {
        if (loading != null) loading.setVisibility(View.GONE);
        callback.onCollagesLoaded(collages);
    }
}
