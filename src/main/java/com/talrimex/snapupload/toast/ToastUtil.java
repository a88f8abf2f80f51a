/*
 * Shows a string resource as a long-duration toast.
 */
package com.talrimex.snapupload.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	public static void showToast(Context context, int resid) {
		Toast.makeText(context, resid, Toast.LENGTH_LONG).show();
	}
}
