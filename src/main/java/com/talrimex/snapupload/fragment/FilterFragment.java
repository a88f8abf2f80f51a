/*
 * Builds a horizontal strip of filter icons, each with its name under it, from the icon ids and
 * names in ResourceHelper. Each icon's view id is its index. A tap turns that id back into an
 * index, reports it to the host activity through FilterSelectListener, and highlights the icon.
 * The root view takes focus so FilterBackKeyListener can close the fragment on the back key.
 */
package com.talrimex.snapupload.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.snapupload.R;
import com.talrimex.snapupload.filter.ResourceHelper;

import java.util.ArrayList;

public class FilterFragment extends Fragment implements View.OnClickListener {

    private LinearLayout filterLayout;
    /**
     * Holds the icon views in build order, so the index in this list equals each icon's view id.
     */
    private ArrayList<ImageView> itemViews;
    /**
     * Must hold at least as many entries as labels has, and buildItems reads both by the same
     * index.
     */
    private ArrayList<Integer> iconIds;
    private ArrayList<String> labels;
    /**
     * Set from the host activity in onAttach.
     */
    private FilterSelectListener selectListener;

    public static FilterFragment newInstance() {
        FilterFragment fragment = new FilterFragment();
        return fragment;
    }

    /**
     * Highlights the selected filter item by setting a background color.
     * Resets the background of other items.
     *
     * @param position index of the selected item
     */
    private void highlightItem(int position) {
        // For example, with four icons and position 2, icon 2 gets the dark background and icons
        // 0, 1 and 3 become transparent.
        for (int i = 0; i < itemViews.size(); i++) {
            if (position == i)
                itemViews.get(i).setBackgroundColor(Color.parseColor("#161616"));
            else
                itemViews.get(i).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * Adds one FrameLayout per icon to filterLayout and returns the icon views in order.
     * filterLayout, iconIds and labels must already be set.
     */
    private ArrayList<ImageView> buildItems() {
        ArrayList<ImageView> iconViews = new ArrayList<>();
        for (int i = 0; i < iconIds.size(); i++) {
            LinearLayout.LayoutParams containerParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout containerLayout = new FrameLayout(getActivity());
            FrameLayout.LayoutParams iconParams =
                    new FrameLayout.LayoutParams(ResourceHelper.dpToPx(getActivity(), 70.0f),
                            ResourceHelper.dpToPx(getActivity(), 70.0f));
            iconParams.setMargins(10, 0, 10, 0);
            ImageView iconView = new ImageView(getActivity());
            iconView.setPadding(8, 8, 8, 8);
            // The index becomes the view id, which onClick uses to recover the position.
            iconView.setId(i);
            iconView.setImageResource(iconIds.get(i));
            iconView.setOnClickListener(this);
            containerLayout.addView(iconView, iconParams);
            FrameLayout.LayoutParams textViewParams =
                    new FrameLayout.LayoutParams(ResourceHelper.dpToPx(getActivity(), 70.0f),
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.setMargins(0, 0, 0, 9);
            // The label sits at the bottom center of the same frame, over the lower part of the
            // icon.
            textViewParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            TextView textView = new TextView(getActivity());
            textView.setText(labels.get(i));
            textView.setPadding(8, 0, 8, 0);
            textView.setTextColor(Color.parseColor("#ffffff"));
            // getDimension returns pixels, so the size unit is set to pixels to avoid scaling it a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_filter));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setSingleLine();
            containerLayout.addView(textView, textViewParams);
            filterLayout.addView(containerLayout, containerParams);
            iconViews.add(iconView);
        }
        return iconViews;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FilterSelectListener; otherwise this cast throws when
        // the fragment attaches.
        selectListener = (FilterSelectListener) activity;
    }

    @Override
    public void onClick(View v) {
        // Only views whose id falls between 0 and the icon count match, so a tap on the third icon
        // (id 2) reports 2 and highlights it.
        for (int i = 0; i < itemViews.size(); i++) {
            if (v.getId() == i) {
                selectListener.onFilterSelected(i);
                highlightItem(i);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_filter, container, false);
        filterLayout = (LinearLayout) rootView.findViewById(R.id.llFilter);
        iconIds = ResourceHelper.getEffectIconIds(getActivity());
        labels = ResourceHelper.getEffectNames();
        itemViews = buildItems();
        // The root must be focusable and focused to receive key events, or the back listener never
        // fires.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new FilterBackKeyListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
