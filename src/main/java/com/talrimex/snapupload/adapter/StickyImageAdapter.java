/*
 * Supplies image cells for a sticky-header grid, and through the StickyHeaderAdapter methods it
 * also gives, for each position, the header id and the header text of the image there. Cells are
 * squares sized from the screen width and the column count given at construction, show a mark when
 * their image is selected, and load the image file with Glide. Selection lives in each
 * ImageDetail; the adapter collects the selected items and removes items from the list it shares
 * with the caller.
 */
package com.talrimex.snapupload.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.timestickygridheader.StickyHeaderAdapter;

import java.io.File;
import java.util.ArrayList;

public class StickyImageAdapter extends BaseAdapter implements StickyHeaderAdapter {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ImageDetail> images;
    /**
     * Must be positive, because getView divides the screen width by it and zero throws
     * ArithmeticException.
     */
    private int columnCount;
    private int screenWidth = 0;
    private Typeface regularTypeface, boldTypeface;

    public StickyImageAdapter(Context con, ArrayList<ImageDetail> arr, int column) {
        this.images = arr;
        this.context = con;
        this.columnCount = column;
        this.inflater = LayoutInflater.from(context);

        boldTypeface = FontLoader.loadFont(context,"ROBOTO-BOLD.TTF");
        regularTypeface = FontLoader.loadFont(context,"ROBOTO.TTF");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public long getHeaderId(int position) {
        // Passes through the id stored on the image at that position.
        return images.get(position).getHeaderId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderHolder holder;

        // Header views are reused through a HeaderHolder tag, the same way cells are.
        if (convertView == null) {
            holder = new HeaderHolder();
            convertView = inflater.inflate(R.layout.layout_item_header, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        // Text and typeface are set on every bind because a reused header still holds another
        // position's title.
        holder.title.setText(images.get(position).getHeader());
        holder.title.setTypeface(regularTypeface);
        return convertView;
    }

    public ArrayList<ImageDetail> getSelectedImages() {
        ArrayList<ImageDetail> result = new ArrayList<ImageDetail>();
        for (ImageDetail img : images) {
            if (img.isSelected())
                result.add(img);
        }
        return result;
    }

    public void removeImage(ImageDetail img) {
        // Removes the item from the caller's list as well, since it is the same object.
        images.remove(img);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridHolder holder;
        if (convertView == null) {
            holder = new GridHolder();
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.grid_item);
            holder.selectMark = (ImageView) convertView.findViewById(R.id.itemImgSelect);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        // Both branches reset the mark because a recycled cell keeps its previous state.
        if (images.get(position).isSelected()) {
            holder.selectMark.setVisibility(View.VISIBLE);
        }
        else{
            holder.selectMark.setVisibility(View.GONE);
        }
        // Example: a 1080-pixel-wide screen with 3 columns gives 360 by 360 cells.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / columnCount, screenWidth / columnCount);
        holder.image.setLayoutParams(layoutParams);
        Glide.with(context).load(new File(images.get(position).getPath())).thumbnail(0.1f).placeholder(R.drawable.icon)
                .centerCrop().crossFade().into(holder.image);

        return convertView;
    }
}
