/*
 * Shows images as square grid cells, each loaded by Glide from the image's file path, with a mark
 * on images that are selected. Selection state lives in each ImageDetail. The adapter only reads
 * that state, collects the selected items on request and drops items from the list it shares with
 * its caller.
 */
package com.talrimex.snapupload.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.item.ImageDetail;

import java.io.File;
import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ImageDetail> images;
    private LayoutInflater inflater;
    /**
     * Screen width in pixels, read once at construction; each cell is a quarter of it.
     */
    private int thumbSize = 0;

    public ImageGridAdapter(Context con, ArrayList<ImageDetail> arr) {
        this.images = arr;
        this.context = con;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        thumbSize = displayMetrics.widthPixels;
    }

    /**
     * Returns the selected images in list order, or an empty list when none are selected.
     */
    public ArrayList<ImageDetail> getSelectedImages() {
        ArrayList<ImageDetail> result = new ArrayList<ImageDetail>();
        for (ImageDetail img : images) {
            if (img.isSelected())
                result.add(img);
        }
        return result;
    }

    /**
     * The list is the caller's object, so the caller's list shrinks too before the grid redraws.
     */
    public void removeImage(ImageDetail img) {
        images.remove(img);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageGridHolder holder;

        if (v == null)
        {
            v = inflater.inflate(R.layout.gird_item, viewGroup, false);
            holder = ImageGridHolder.bind((RelativeLayout)v);

            v.setTag(holder);
        }
        else
            holder = (ImageGridHolder) v.getTag();

        // Both branches are needed because a recycled cell keeps the mark visibility of the item
        // it showed before.
        if (images.get(position).isSelected()) {
            holder.selectMark.setVisibility(View.VISIBLE);
        }
        else{
            holder.selectMark.setVisibility(View.GONE);
        }
        // Example: a 1080-pixel-wide screen gives 270 by 270 cells; integer division drops any
        // remainder.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(thumbSize/4, thumbSize/4);
        holder.image.setLayoutParams(layoutParams);
        Glide.with(context).load(new File(images.get(position).getPath())).thumbnail(0.1f).placeholder(R.drawable.icon)
                .centerCrop().crossFade().into(holder.image);

        return holder.root;
    }
}
