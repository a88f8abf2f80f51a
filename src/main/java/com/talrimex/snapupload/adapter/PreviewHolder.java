/*
 * Holds the image view of one preview page; PreviewPagerAdapter creates a new one for each page.
 */
package com.talrimex.snapupload.adapter;

import com.talrimex.snapupload.widget.ClickImageView;

class PreviewHolder {
    ClickImageView image;
}
