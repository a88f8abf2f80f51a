/*
 * Caches the thumbnail and selection mark of one video row, found once in bind so VideoAdapter can
 * reuse them from the row's tag.
 */
package com.talrimex.snapupload.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrimex.snapupload.R;

class VideoHolder {
    public final RelativeLayout root;
    public final ImageView thumb,selectMark;

    private VideoHolder(RelativeLayout root,ImageView thumb,ImageView selectMark) {
        this.root = root;
        this.thumb = thumb;
        this.selectMark  = selectMark;
    }

    public static VideoHolder bind(RelativeLayout root) {
        // R.layout.layout_video_item
        ImageView thumb = (ImageView) root.findViewById(R.id.imgItemVideo);
        ImageView selectMark = (ImageView) root.findViewById(R.id.itemVdSelect);

        return new VideoHolder(root,thumb,selectMark);
    }
}
