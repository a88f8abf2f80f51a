/*
 * Reports the tapped sticker to the host activity and closes the picker by popping the whole back
 * stack.
 */
package com.talrimex.snapupload.fragment;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerFragment owner;

    StickerItemClickListener(StickerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the Integer the adapter holds at the tapped position, unboxed to int, before the
        // picker is closed.
        owner.selectListener.onStickerSelected((Integer) owner.adapter.getItem(position));
        owner.getFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
