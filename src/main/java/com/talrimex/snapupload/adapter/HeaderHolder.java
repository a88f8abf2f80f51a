/*
 * Plain holder for a sticky header's title view, filled by StickyImageAdapter.
 */
package com.talrimex.snapupload.adapter;

import android.widget.TextView;

public class HeaderHolder {
    public TextView title;
}
