/*
 * Loads one album's photos off the main thread. onPreExecute shows the spinner, and doInBackground
 * asks MediaStore for the paths whose bucket name equals name. onPostExecute hides the spinner and
 * hands the list to the callback on the main thread. Only the path is set on each ImageDetail; the
 * date, selection and section keep their defaults.
 */
package com.talrimex.snapupload.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.talrimex.snapupload.fragment.PhotoListListener;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.widget.CircleLoading;

import java.util.ArrayList;

/**
 * Loads the photos of one album, newest first
 */
public class AlbumPhotosTask extends AsyncTask<Void, Void, ArrayList<ImageDetail>> {
    private Context context;
    private String name;
    private CircleLoading loading;
    private PhotoListListener callback;

    public AlbumPhotosTask(Context context, String name, CircleLoading loading, PhotoListListener callback) {
        this.context = context;
        this.name = name;
        this.loading = loading;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (loading != null) loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList<ImageDetail> doInBackground(Void... params) {
        // name is bound through "=?", so names with quotes need no escaping. An album with no
        // photos gives an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
                new String[]{name}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        ArrayList<ImageDetail> photos = new ArrayList<>();
        while (cursor.moveToNext()) {
            ImageDetail photo = new ImageDetail();
            photo.setPath(cursor.getString(0));
            photos.add(photo);
        }
        // The cursor is closed before returning, after every row has been copied out.
        cursor.close();
        return photos;
    }

    @Override
    protected void onPostExecute(ArrayList<ImageDetail> photos) {
        if (loading != null) loading.setVisibility(View.GONE);
        callback.onPhotosLoaded(photos);
    }
}
