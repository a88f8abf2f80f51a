package com.talrimex.snapupload.timestickygridheader;

import android.content.Context;
import android.util.AttributeSet;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

/**
 * A grid that shows the headers of a StickyHeaderAdapter above their items
 */
public class HeadersGridView extends StickyGridHeadersGridView {
    /**
     * Only the layout constructor exists, so this grid is inflated from XML.
     */
    public HeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
