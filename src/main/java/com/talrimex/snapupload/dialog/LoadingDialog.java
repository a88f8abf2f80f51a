/*
 * A dialog with no title whose only content is a CircleLoading view built in code with no
 * attributes; callers show and dismiss it.
 */
package com.talrimex.snapupload.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.talrimex.snapupload.widget.CircleLoading;

/**
 * A dialog that shows the loading spinner
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new CircleLoading(context, null));
    }
}
