/*
 * Stores one background color in the private "snap_photo" preferences under "bg_color", and reads
 * back opaque black when nothing is stored yet.
 */
package com.talrimex.snapupload.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class BackgroundPrefs {
	public static int getBackgroundColor(Context context) {
		return context.getSharedPreferences("snap_photo", Context.MODE_PRIVATE).getInt(
				"bg_color", Color.parseColor("#000000"));
	}

	public static void setBackgroundColor(Context context, int color) {
		SharedPreferences.Editor editor = context.getSharedPreferences("snap_photo", Context.MODE_PRIVATE)
				.edit();
		editor.putInt("bg_color", color);
		// commit writes synchronously, so a getBackgroundColor call made right after this returns
		// the new color.
		editor.commit();
	}
}
