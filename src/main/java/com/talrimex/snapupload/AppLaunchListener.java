/*
 * Starts a retry of pending uploads under the "start_app" tag whenever an action arrives, ignoring
 * the action code and event name.
 */
package com.talrimex.snapupload;

import com.talrimex.snapupload.event.ActionListener;
import com.talrimex.snapupload.event.UploadScheduler;

class AppLaunchListener implements ActionListener {
	final MainPhotoGallery gallery;

	AppLaunchListener(MainPhotoGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onAction(int action, String event) {
		UploadScheduler.retryUpload("start_app", gallery);
	}
}
