/*
 * Lets one sticker view act on the editing activity's shared state: its sticker list, its
 * container and the current selection. A sticker can remove itself, become the single sticker in
 * edit mode, or move to the end of the list.
 */
package com.talrimex.snapupload;

import com.talrimex.snapupload.widget.EditableItemView;
import com.talrimex.snapupload.widget.ItemCallback;

class EditItemCallback implements ItemCallback{

	final EditSnapActivity activity;
	final EditableItemView item;
	EditItemCallback(EditSnapActivity activity, EditableItemView item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void removeItem() {
		// The sticker is taken out of both the list and the container, so they stay in step.
		activity.stickers.remove(item);
		activity.container.removeView(item);
	}
	@Override
	public void onItemSelected(EditableItemView item) {
		if (activity.selectedText != null) {
			activity.selectedText.setInEdit(false);
		}
		// The old sticker leaves edit mode before the new one is stored and enters it, so only one
		// sticker is in edit mode at a time.
		activity.selectedSticker.setInEdit(false);
		activity.selectedSticker = item;
		activity.selectedSticker.setInEdit(true);
	}
	@Override
	public void bringToFront(EditableItemView item) {
		int index = activity.stickers.indexOf(item);
		// When the item is already last, nothing moves. Otherwise, with stickers [A, B, C],
		// bringing A forward gives [B, C, A].
		if (index != activity.stickers.size() - 1) {
			EditableItemView sticker = (EditableItemView) activity.stickers.remove(index);
			activity.stickers.add(activity.stickers.size(), sticker);
		}
	}
}
