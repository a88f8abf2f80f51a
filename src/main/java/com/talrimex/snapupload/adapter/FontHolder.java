/*
 * Holds the label of one font row, found once in bind so FontAdapter can reuse it from the row's
 * tag.
 */
package com.talrimex.snapupload.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.snapupload.R;

class FontHolder {
    public final LinearLayout root;
    public final TextView label;

    private FontHolder(LinearLayout root, TextView label) {
        this.root = root;
        this.label  = label;
    }

    public static FontHolder bind(LinearLayout root) {
        //R.layout.item_lv_font
        TextView label   = (TextView) root.findViewById(R.id.itemFont);

        return new FontHolder(root,label);

    }
}
