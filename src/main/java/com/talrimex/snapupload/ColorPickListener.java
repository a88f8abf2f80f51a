package com.talrimex.snapupload;

import android.graphics.Color;

import com.rtugeek.android.colorseekbar.a;
import com.talrimex.snapupload.filter.BackgroundPrefs;

class ColorPickListener implements a {
	final EditSnapActivity activity;

	ColorPickListener(EditSnapActivity activity) {
		this.activity = activity;
	}
	@Override
	public void a(int i, int i2, int i3) {
		BackgroundPrefs.setBackgroundColor(activity, i3);
		// Replace the stored colour's alpha byte with a fixed 0xCC
		String color = "#CC"+Integer.toHexString(BackgroundPrefs.getBackgroundColor(activity)).substring(2);
		activity.editText.setBackgroundColor(Color.parseColor(color));
	}
}
