package com.talrimex.snapupload.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of a page of the full-screen viewer
 */
public class ClickImageView extends ImageView {
    /**
     * Inflated from layout; it behaves as a plain ImageView.
     */
    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
