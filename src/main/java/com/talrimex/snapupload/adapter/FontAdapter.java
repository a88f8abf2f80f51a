/*
 * Lists font file names, and draws each row's label in the font that ResourceHelper loads from
 * "fonts/" joined with the name at that position. Rows reuse recycled views through a FontHolder
 * tag.
 */
package com.talrimex.snapupload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.talrimex.snapupload.R;
import com.talrimex.snapupload.filter.ResourceHelper;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> fontNames;
    private LayoutInflater inflater;
    public FontAdapter(Context _con, ArrayList<String> _arrStr) {
         this.context = _con;
         this.fontNames = _arrStr;
    }

    @Override
    public int getCount() {
        return fontNames.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the font file name, without the folder prefix.
        return fontNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FontHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.item_lv_font, viewGroup, false);
            holder = FontHolder.bind((LinearLayout)v);
            v.setTag(holder);
        }
        else
            holder = (FontHolder) v.getTag();

        // The typeface is loaded again on every bind, and it is the only thing that changes per
        // row, since getView sets no text.
        holder.label.setTypeface(ResourceHelper.loadTypeface(context, "fonts/" + fontNames.get(i)));

        return holder.root;
    }
}
