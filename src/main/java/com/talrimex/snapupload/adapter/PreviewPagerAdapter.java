/*
 * Feeds a ViewPager with one full page per image, each loaded by Glide from a file URL built from
 * the image's path. The inflated page view is itself the key object the pager tracks. Removing an
 * image shrinks the caller's list and forces every page to be rebuilt.
 */
package com.talrimex.snapupload.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.widget.ClickImageView;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<ImageDetail> images;
    private LayoutInflater inflater;

    public PreviewPagerAdapter(Context context, ArrayList<ImageDetail> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(this.context);
    }

    public void removeImage(ImageDetail img) {
        images.remove(img);
        this.notifyDataSetChanged();
    }

    /**
     * container must be the ViewPager itself, and object is the page view that instantiateItem
     * returned.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate all pages after notifyDataSetChanged, so
        // pages after a removed image show their new items rather than stale ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.layout_viewpager_item, container, false);
        PreviewHolder holder = new PreviewHolder();
        holder.image = (ClickImageView) v.findViewById(R.id.itemViewpager);
        Glide.with(context).load("file:///" + images.get(position).getPath())
                .placeholder(R.drawable.icon).crossFade()
                .into(holder.image);
        // The page is added to the container before it is returned, and isViewFromObject then
        // matches it by identity.
        container.addView(v, 0);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
