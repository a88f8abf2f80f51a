/*
 * Shows a grid of stickers built from ResourceHelper's sticker ids. A tap is reported to the host
 * activity through StickerSelectListener by StickerItemClickListener, which then closes the
 * picker. The back button and the back key, handled by StickerBackKeyListener, both close it by
 * popping the whole fragment back stack.
 */
package com.talrimex.snapupload.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.talrimex.snapupload.R;
import com.talrimex.snapupload.adapter.StickerAdapter;
import com.talrimex.snapupload.filter.ResourceHelper;

public class StickerFragment extends Fragment implements View.OnClickListener {
    private GridView gridView;
    private ImageView backButton;

    /**
     * Package-visible so StickerItemClickListener can read the tapped item.
     */
    StickerAdapter adapter;
    StickerSelectListener selectListener;

    public static StickerFragment newInstance() {
        StickerFragment fragment = new StickerFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement StickerSelectListener, or this cast throws on attach.
        selectListener = (StickerSelectListener) activity;
    }

    @Override
    public void onClick(View v) {
        // Pops every back stack entry, not just the one for this fragment.
        if (v== backButton)
            getFragmentManager().popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_sticker, container, false);
        gridView = (GridView) rootView.findViewById(R.id.grSticker);
        backButton = (ImageView) rootView.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        adapter = new StickerAdapter(getActivity(), ResourceHelper.getStickerIds(getActivity()));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
        // The root must be focusable and focused for StickerBackKeyListener to receive the back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new StickerBackKeyListener(this));
        return rootView;
    }
}
