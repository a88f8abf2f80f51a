/*
 * Saves each colour picked on the seek bar, then tints the edit text background with that colour
 * at a fixed partial opacity.
 */
package com.talrimex.snapupload;

import android.graphics.Color;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.talrimex.snapupload.filter.BackgroundPrefs;

class ColorPickListener implements ColorSeekBar.OnColorChangeListener {
	final EditSnapActivity activity;

	ColorPickListener(EditSnapActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onColorChanged(int colorBarPosition, int alphaBarPosition, int barColor) {
		BackgroundPrefs.setBackgroundColor(activity, barColor);
		// Replace the stored colour's alpha byte with a fixed 0xCC
		String color = "#CC"+Integer.toHexString(BackgroundPrefs.getBackgroundColor(activity)).substring(2);
		activity.editText.setBackgroundColor(Color.parseColor(color));
	}
}
