package com.talrimex.snapupload.widget;

import android.content.Context;
import android.view.View;

/**
 * A text laid over the photo, framed while it is edited
 */
public class TextStickerView extends View {
    private boolean inEdit;

    public TextStickerView(Context context) {
        super(context);
    }

    /**
     * Every call requests a redraw, even when the state is unchanged.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }
}
