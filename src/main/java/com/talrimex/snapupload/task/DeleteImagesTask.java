/*
 * Deletes each photo through FileHelper on a background thread. Then, on the main thread, it
 * passes the same list it was given to the callback.
 */
package com.talrimex.snapupload.task;

import android.content.Context;
import android.os.AsyncTask;

import com.talrimex.snapupload.fragment.PhotoListListener;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.toast.FileHelper;

import java.util.ArrayList;

/**
 * Deletes photos and their MediaStore rows, then hands the deleted photos to the callback
 */
public class DeleteImagesTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private ArrayList<ImageDetail> photos;
    private PhotoListListener callback;

    public DeleteImagesTask(Context context, ArrayList<ImageDetail> photos, PhotoListListener callback) {
        this.context = context;
        this.photos = photos;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Deletes one file at a time in list order; an empty list deletes nothing and still
        // reaches the callback.
        for (ImageDetail photo : photos) {
            FileHelper.deleteFile(context, photo.getPath());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onPhotosLoaded(photos);
    }
}
