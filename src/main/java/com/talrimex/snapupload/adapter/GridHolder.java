/*
 * Plain holder for a grid cell, filled field by field by StickyImageAdapter.
 */
package com.talrimex.snapupload.adapter;

import android.widget.ImageView;

public class GridHolder {

    public ImageView image, selectMark;

}
