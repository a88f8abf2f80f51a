/*
 * Shows stickers from a list of drawable resource ids, one per row, reusing recycled views through
 * a StickerHolder tag.
 */
package com.talrimex.snapupload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.talrimex.snapupload.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry is a drawable resource id, and getItem returns it boxed as an Integer.
     */
    private ArrayList<Integer> stickerIds;
    private LayoutInflater inflater;
    public StickerAdapter(Context _con, ArrayList<Integer> _arrStick) {
         this.context = _con;
         this.stickerIds = _arrStick;
    }

    @Override
    public int getCount() {
        return stickerIds.size();
    }

    @Override
    public Object getItem(int i) {
        return stickerIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        StickerHolder holder;
        if (v == null)
        {
            v = inflater.inflate(R.layout.item_sticker, viewGroup, false);
            holder = StickerHolder.bind((LinearLayout)v);

            v.setTag(holder);
        }
        else
        {
            holder = (StickerHolder) v.getTag();
        }

        // The sticker's resource id goes to Glide as the placeholder, with centre crop and
        // cross-fade, into the row's image view.
        Glide.with(context).load("").thumbnail(0.1f).centerCrop().placeholder(stickerIds.get(i).intValue()).crossFade().into(holder.image);

        return holder.root;
    }
}
