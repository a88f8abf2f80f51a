/*
 * Applies each color picked on the color seek bar to the edit text's text color. The bar and alpha
 * positions are ignored.
 */
package com.talrimex.snapupload;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {
	final EditSnapActivity activity;

	TextColorChangeListener(EditSnapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) {
		activity.editText.setTextColor(color);
	}
}
