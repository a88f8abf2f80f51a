/*
 * Loads the edit screen's source image in the background, scaled to the display size, then hands
 * it to the activity on the UI thread. If loading fails, it shows an error toast and restarts the
 * activity.
 */
package com.talrimex.snapupload;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.talrimex.snapupload.bitmap.SampledBitmapLoader;
import com.talrimex.snapupload.toast.FileHelper;
import com.talrimex.snapupload.toast.ToastUtil;

class LoadScreenBitmapTask extends AsyncTask<Void, Void, Bitmap> {
	SampledBitmapLoader loader;
	final EditSnapActivity activity;
   DisplayMetrics metrics;
	public LoadScreenBitmapTask(EditSnapActivity activity){
	   super();
		this.activity=activity;
	   metrics = activity.getResources().getDisplayMetrics();
		// The source path is resolved in the constructor, on the creating thread, so it is set
		// before doInBackground reads it.
		activity.sourcePath = FileHelper.resolvePath(activity.getApplicationContext(), activity.imageUri);
       loader = new SampledBitmapLoader();
	}
	
	 protected Bitmap loadBitmap(Void... params) {
        Bitmap bitmap = null;
       try {
           // Display width and height are passed as the target size. Any exception is swallowed
           // and leaves the bitmap null, which sends the UI step down its error branch.
           bitmap = loader.loadScaledBitmap(activity.getApplicationContext(), new int[] {metrics.widthPixels,metrics.heightPixels}, activity.sourcePath);
       } catch (Exception e) {
       }
        return bitmap;
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
        	activity.showBitmap(bitmap);
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), R.string.error_img_not_found);
            // When no bitmap was produced, the activity is restarted after the error toast.
            activity.restartActivity();
        }
    }
    
	@Override
	protected Bitmap doInBackground(Void... params) {
		return loadBitmap(params);
	}
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		showBitmap(bitmap);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
