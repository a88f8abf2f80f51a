package com.talrimex.snapupload.filter;

import android.content.Context;
import android.graphics.Typeface;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ResourceHelper {
	public static int dpToPx(Context context, float paramFloat) {
		return (int) (paramFloat
				* context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static Typeface loadTypeface(Context context,
			String paramString) {
		return Typeface.createFromAsset(context.getAssets(), paramString);		
	}

	// converts a percentage (0-100) to a two-digit hex alpha value
	public static String toHexAlpha(int paramInt) {
		int i = paramInt;
		int j = (int) Math.round(Math.round(100.0D * (i / 100.0D)) / 100.0D * 255.0D);
		String localString1 = Integer.toHexString(j).toUpperCase();
		int k = localString1.length();
		String localString2;
		if (k == 1)
			localString2 = "0" + localString1;
		else
			localString2 = localString1;

		String s2 = String.format("%s", new Object[] { localString2 });
		int k1 = 2;
		int k2 = 0;
		String s3 = s2.substring(k2, k1);
		return s3;
	}

	public static ArrayList<String> getEffectNames() {
		ArrayList localArrayList = new ArrayList();
		localArrayList.add("Origin");
		localArrayList.add("1977");
		localArrayList.add("Amaro");
		localArrayList.add("Brannan");
		localArrayList.add("Earlybird");
		localArrayList.add("Hefe");
		localArrayList.add("ToneCurve");
		localArrayList.add("Contrast");
		localArrayList.add("Walden");
		localArrayList.add("Xproll");
		localArrayList.add("Hudson");
		localArrayList.add("LordKelvin");
		localArrayList.add("Nashville");
		localArrayList.add("Sutro");
		localArrayList.add("Valencia");
		localArrayList.add("Inkwell");
		localArrayList.add("Sepia");
		return localArrayList;
	}

	public static ArrayList<Integer> getEffectIconIds(Context context) {
		ArrayList<Integer> iconIds = getDrawableIds(context, 17, "effect");
		return iconIds;
	}

	// looks up drawables named <name>01, <name>02, ... up to num
	public static ArrayList<Integer> getDrawableIds(Context context, int num, String name) {			
		DecimalFormat format = new DecimalFormat("00");
		String key;
		int id = 0;
		ArrayList<Integer> ids = new ArrayList();
		for (int i = 0; i < num; i++) {
			key = name + format.format(i+1);
			id = context.getResources().getIdentifier(key, "drawable",
					context.getPackageName());
			ids.add(id);
		}
		return ids;
	}

	public static ArrayList<Integer> getStickerIds(Context context) {
		ArrayList<Integer> stickerIds = getDrawableIds(context, 52,
				"sticker_snap_");
		return stickerIds;
	}

	public static ArrayList<String> getFontFileNames(Context context) {
		ArrayList fonts = new ArrayList();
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
