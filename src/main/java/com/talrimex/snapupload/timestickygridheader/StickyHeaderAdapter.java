package com.talrimex.snapupload.timestickygridheader;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

/**
 * An adapter whose items fall under sticky headers: getHeaderId(int) and getHeaderView(..)
 */
public interface StickyHeaderAdapter extends StickyGridHeadersSimpleAdapter {
}
