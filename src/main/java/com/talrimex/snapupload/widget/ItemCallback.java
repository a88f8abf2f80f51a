package com.talrimex.snapupload.widget;

/**
 * Told when a sticker is deleted, selected or brought to the front
 */
public interface ItemCallback {
    /**
     * No sticker is passed, so the receiver must know which one the handle belongs to.
     */
    void removeItem();

    void onItemSelected(EditableItemView item);

    void bringToFront(EditableItemView item);
}
