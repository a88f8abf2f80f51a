package com.talrimex.snapupload.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The photo being edited, shown scaled to the screen's width
 */
public class ScaledImageView extends ImageView {
    /**
     * Inflated from layout; its size is set by whoever shows the photo.
     */
    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
