/*
 * Caches the image and selection mark of one grid cell, found once in bind so ImageGridAdapter can
 * reuse them from the cell's tag.
 */
package com.talrimex.snapupload.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrimex.snapupload.R;

class ImageGridHolder {
    public final RelativeLayout root;
    public final ImageView image,selectMark;

    private ImageGridHolder(RelativeLayout root, ImageView image, ImageView selectMark) {
        this.root = root;
        this.image  = image;
        this.selectMark  = selectMark;
    }

    public static ImageGridHolder bind(RelativeLayout root) {
        //R.layout.gird_item
        ImageView image = (ImageView) root.findViewById(R.id.itemImgGrid);

        ImageView selectMark = (ImageView) root.findViewById(R.id.itemImgSelect);

        return new ImageGridHolder(root,image,selectMark);
    }
}
