/*
 * Saves the edited bitmap in the background and stores the output path on the activity. On the UI
 * thread it then either reports the save and goes back, or opens a share chooser for the saved
 * file.
 */
package com.talrimex.snapupload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

class SaveImageTask extends AsyncTask<Void, Void, Void>{

	final EditSnapActivity activity;
	private Bitmap bitmap;
	private boolean share;
	public SaveImageTask(EditSnapActivity activity,Bitmap bitmap,boolean share){
		super();
		this.activity=activity;
		this.bitmap = bitmap;
		this.share = share;
	}

	protected Void saveImage(Void... params) {
		// The path is written on the background thread and read by onSaved on the UI thread after
		// the task finishes.
		activity.outputPath =  activity.saveBitmap(bitmap);
				return null;
	}

		protected void onSaved(Void voids) {
			super.onPostExecute(voids);
			// Sharing happens only when share is true and the path is non-empty. Otherwise the
			// user sees the save toast and the activity goes back.
			if (activity.outputPath.equals("") || !share) {
				Toast.makeText(activity.getBaseContext(), "Save completed into " + activity.outputPath, Toast.LENGTH_LONG).show();
				activity.onBackPressed();
			} else {
				// A missing Snapchat app only triggers a warning toast, and the share chooser is
				// still opened.
				if (!activity.isSnapchatInstalled()){
					Toast.makeText(activity,"Your phone is not installed Snapchat",Toast.LENGTH_SHORT).show();
				}
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
				intent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
				Uri uri = Uri.fromFile(new File(activity.outputPath));
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				// The result comes back to the activity's onActivityResult with request code 10.
				activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 10);
			}
		}

	@Override
	protected Void doInBackground(Void... params) {
		return saveImage(params);
	}
	@Override
	protected void onPostExecute(Void voids) {
		onSaved(voids);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
