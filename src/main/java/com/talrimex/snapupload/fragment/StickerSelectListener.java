package com.talrimex.snapupload.fragment;

/**
 * Host callback from StickerFragment, carrying the tapped sticker's adapter item value.
 */
public interface StickerSelectListener {
    void onStickerSelected(int stickerIndex);
}
