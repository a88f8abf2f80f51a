/*
 * Static helpers that turn dp sizes into pixels, percentages into hex alpha, and numbered drawable
 * names into resource ids. They also return fixed lists of effect names and font file names. The
 * effect names and effect icons have 17 entries each: "Origin" comes first, followed by the 16
 * filter types in FilterFactory's order.
 */
package com.talrimex.snapupload.filter;

import android.content.Context;
import android.graphics.Typeface;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ResourceHelper {
	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density 1.5
	 * gives 4.5 + 0.5 = 5.0, which casts to 5.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp
				* context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static Typeface loadTypeface(Context context,
			String path) {
		return Typeface.createFromAsset(context.getAssets(), path);		
	}

	// converts a percentage (0-100) to a two-digit hex alpha value
	public static String toHexAlpha(int percent) {
		// The percent is rounded to a whole number and then scaled to 0-255. For example, 50 gives
		// 0.5 * 255 = 127.5, which rounds to 128, shown as hex "80".
		int alpha = (int) Math.round(Math.round(100.0D * (percent / 100.0D)) / 100.0D * 255.0D);
		String hex = Integer.toHexString(alpha).toUpperCase();
		// Single-digit values are padded. For example, 2 percent gives alpha 5, which becomes
		// "05".
		if (hex.length() == 1)
			hex = "0" + hex;

		return hex.substring(0, 2);
	}

	public static ArrayList<String> getEffectNames() {
		ArrayList<String> names = new ArrayList<>();
		names.add("Origin");
		names.add("1977");
		names.add("Amaro");
		names.add("Brannan");
		names.add("Earlybird");
		names.add("Hefe");
		names.add("ToneCurve");
		names.add("Contrast");
		names.add("Walden");
		names.add("Xproll");
		names.add("Hudson");
		names.add("LordKelvin");
		names.add("Nashville");
		names.add("Sutro");
		names.add("Valencia");
		names.add("Inkwell");
		names.add("Sepia");
		return names;
	}

	public static ArrayList<Integer> getEffectIconIds(Context context) {
		return getDrawableIds(context, 17, "effect");
	}

	// looks up drawables named <name>01, <name>02, ... up to num
	public static ArrayList<Integer> getDrawableIds(Context context, int num, String name) {			
		DecimalFormat format = new DecimalFormat("00");
		String key;
		int id = 0;
		ArrayList<Integer> ids = new ArrayList<>();
		// Suffixes are 1-based and two digits. For example, num 3 with "effect" looks up effect01,
		// effect02 and effect03. A name with no matching drawable adds 0 to the list.
		for (int i = 0; i < num; i++) {
			key = name + format.format(i+1);
			id = context.getResources().getIdentifier(key, "drawable",
					context.getPackageName());
			ids.add(id);
		}
		return ids;
	}

	public static ArrayList<Integer> getStickerIds(Context context) {
		return getDrawableIds(context, 52,
				"sticker_snap_");
	}

	public static ArrayList<String> getFontFileNames(Context context) {
		ArrayList<String> fonts = new ArrayList<>();
		fonts.add("font1.ttf");
		fonts.add("font2.otf");
		fonts.add("font3.ttf");
		fonts.add("font4.ttf");
		fonts.add("font5.ttf");
		fonts.add("font6.otf");
		fonts.add("font7.otf");
		fonts.add("font8.otf");
		fonts.add("font9.otf");
		fonts.add("font10.ttf");
		fonts.add("font11.ttf");
		fonts.add("font12.ttf");
		fonts.add("font13.otf");
		fonts.add("font14.otf");
		fonts.add("font15.ttf");
		fonts.add("font16.ttf");
		return fonts;
	}
}
