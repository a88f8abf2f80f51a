/*
 * Handles UploadScheduler events for PhotoFragment. A "photo_to_edit" event opens EditSnapActivity
 * for the grid item at the fragment's selectedPosition. The variant that carries a value acts only
 * after onEventRegistered has set the fragment's editPending flag.
 */
package com.talrimex.snapupload.fragment;

import android.content.Intent;

import com.talrimex.snapupload.EditSnapActivity;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.event.EventListener;
import com.talrimex.snapupload.item.ImageDetail;

class PhotoEventListener implements EventListener {
    final PhotoFragment owner;

    PhotoEventListener(PhotoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onEventFired(String event) {
        // Other event names are ignored.
        if (event.equals("photo_to_edit")) {
            final Intent editIntent = new Intent(owner.getActivity(), EditSnapActivity.class);
            editIntent.putExtra("photo_details",
                    (ImageDetail) owner.adapter.getItem(owner.selectedPosition));
            owner.getActivity().startActivity(editIntent);
            owner.getActivity().overridePendingTransition(R.anim.right_in_act, R.anim.left_out_act);
        }
    }

    @Override
    public void onEventFiredWithValue(String event, String value) {
        // The extra value is not used; what matters is that the event was registered earlier.
        if (owner.editPending && event.equals("photo_to_edit")) {
            final Intent editIntent = new Intent(owner.getActivity(), EditSnapActivity.class);
            editIntent.putExtra("photo_details",
                    (ImageDetail) owner.adapter.getItem(owner.selectedPosition));
            owner.getActivity().startActivity(editIntent);
            owner.getActivity().overridePendingTransition(R.anim.right_in_act, R.anim.left_out_act);
        }
    }

    @Override
    public void onEventRegistered(String event) {
        if (event.equals("photo_to_edit")) {
            owner.editPending = true;
        }
    }
}
