/*
 * Handles the confirm button of the exit dialog. It notifies the gallery, stores "check" = 1,
 * closes the dialog and finishes the activity, in that order.
 */
package com.talrimex.snapupload;

import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ExitDialogListener implements SweetAlertDialog.OnSweetClickListener {
	final MainPhotoGallery gallery;
	final SharedPreferences.Editor editor;
	final SweetAlertDialog dialog;
	ExitDialogListener(MainPhotoGallery gallery, SharedPreferences.Editor editor, SweetAlertDialog dialog) {
		this.gallery = gallery;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		gallery.onExitConfirmed();
		editor.putInt("check", 1);
		// commit writes synchronously, so the flag is saved before the activity finishes.
		editor.commit();
		dialog.dismiss();
		gallery.finish();
	}
}
