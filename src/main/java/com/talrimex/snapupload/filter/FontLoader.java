/*
 * Loads a Typeface from the assets fonts/ folder, given only a file name such as "font1.ttf".
 */
package com.talrimex.snapupload.filter;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
	public static Typeface loadFont(Context context, String fontfile) {
		return Typeface.createFromAsset(context.getAssets(), "fonts/"
				+ fontfile);
	}
}
