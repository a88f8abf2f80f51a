/*
 * Filters the album list on every keystroke by passing the full current search text to the
 * fragment's adapter. The before and after hooks do nothing.
 */
package com.talrimex.snapupload.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final AlbumFragment owner;

    SearchTextWatcher(AlbumFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.adapter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
