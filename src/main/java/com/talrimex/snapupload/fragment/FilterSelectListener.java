package com.talrimex.snapupload.fragment;

/**
 * Host callback from FilterFragment, carrying the tapped filter's zero-based position.
 */
public interface FilterSelectListener {
    void onFilterSelected(int effectIndex);
}
