package com.talrimex.snapupload;

import com.rtugeek.android.colorseekbar.a;

class TextColorChangeListener implements a {
	final EditSnapActivity activity;

	TextColorChangeListener(EditSnapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int colorBarPosition, int alphaBarPosition, int color) {
		activity.editText.setTextColor(color);
	}
}
