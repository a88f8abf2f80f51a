/*
 * Makes a tap on a view act like the back key by calling the edit activity's onBackPressed.
 */
package com.talrimex.snapupload;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
	final EditSnapActivity activity;

	NavigationClickListener(EditSnapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
