/*
 * Closes the gallery activity when a fired event, with or without a value, is named exactly
 * "backpressed". Registration callbacks have no effect.
 */
package com.talrimex.snapupload;

import com.talrimex.snapupload.event.EventListener;

class BackPressListener implements EventListener {
	final MainPhotoGallery gallery;

	BackPressListener(MainPhotoGallery gallery) {
		this.gallery = gallery;
	}
	@Override
	public void onEventFired(String event) {
		if (event.equals("backpressed")) {
			gallery.finish();
		}
	}
	@Override
	public void onEventFiredWithValue(String event, String param) {
		// The extra value is ignored, so this behaves the same as onEventFired.
		if (event.equals("backpressed")) {
			gallery.finish();
		}
	}
	@Override
	public void onEventRegistered(String event) {
		if (event.equals("back_pressed")) {
		}
	}
}
