/*
 * Handles a tap in the font list by setting the chosen typeface on the edit text and then closing
 * the font dialog.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.talrimex.snapupload.filter.ResourceHelper;

class FontItemClickListener implements AdapterView.OnItemClickListener {
	final EditSnapActivity activity;
	final Dialog dialog;

	FontItemClickListener(EditSnapActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes fontNames directly, so the rows shown must follow that
		// list's order; the name is loaded from the "fonts/" path.
		activity.editText.setTypeface(ResourceHelper.loadTypeface(activity, "fonts/" + activity.fontNames.get(position)));
		dialog.dismiss();
	}
}
