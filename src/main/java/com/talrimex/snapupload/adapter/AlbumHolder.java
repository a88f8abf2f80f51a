/*
 * Caches the child views of one album row so AlbumAdapter looks them up once per inflated row and
 * then reuses them through the row's tag.
 */
package com.talrimex.snapupload.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.snapupload.R;

class AlbumHolder {
    public final RelativeLayout root;
    public final ImageView cover,arrow;
    public final TextView title,count;

    private AlbumHolder(RelativeLayout root, ImageView cover, TextView title,TextView count, ImageView arrow) {
        this.root = root;
        this.cover = cover;
        this.title  = title;
        this.count  = count;
        this.arrow  = arrow;
    }

    /**
     * Expects a root inflated from the album row layout; any id missing from it leaves that field
     * null.
     */
    public static AlbumHolder bind(RelativeLayout root) {
        //R.layout.layout_album_item
        ImageView cover = (ImageView) root.findViewById(R.id.imgItemAlbum);
        TextView title = (TextView) root.findViewById(R.id.tvItemTitle);
        TextView count = (TextView) root.findViewById(R.id.tvItemCount);
        ImageView arrow = (ImageView) root.findViewById(R.id.imgArrow);

        return new AlbumHolder(root,cover,title,count,arrow);
    }
}
