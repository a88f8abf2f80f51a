/*
 * Closes FilterFragment when the back key is pressed by popping every entry on the fragment back
 * stack.
 */
package com.talrimex.snapupload.fragment;

import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

class FilterBackKeyListener implements View.OnKeyListener {
    final FilterFragment owner;

    FilterBackKeyListener(FilterFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only the key-down half of the back press acts, so the following key-up does not pop a
        // second time.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            owner.getFragmentManager().popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            consumed = true;
        }
        // Returns true only for the handled back press; any other key goes on to normal handling.
        return consumed;
    }
}
