/*
 * Caches the image view of one sticker row, found once in bind so StickerAdapter can reuse it from
 * the row's tag.
 */
package com.talrimex.snapupload.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrimex.snapupload.R;

class StickerHolder {
    public final LinearLayout root;
    public final ImageView image;

    private StickerHolder(LinearLayout root, ImageView image) {
        this.root = root;
        this.image  = image;
    }

    public static StickerHolder bind(LinearLayout root) {
        //R.layout.item_sticker
        ImageView image   = (ImageView) root.findViewById(R.id.imgItemStick);

        return new StickerHolder(root,image);

    }
}
