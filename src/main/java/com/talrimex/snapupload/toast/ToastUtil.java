package com.talrimex.snapupload.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	public static void show2(Context context, int resid) {
		Toast.makeText(context, resid, Toast.LENGTH_LONG).show();
	}
}
