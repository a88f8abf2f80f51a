/*
 * Shows videos as square thumbnails a quarter of the screen wide, with a mark on selected items.
 * Thumbnails come from ImageLoader, keyed by the video id as a string, and selection is read from
 * each VideoItem. The list is shared with the caller, so removeVideo changes it for both. Row ids
 * come from the videos themselves, which is what hasStableIds declares.
 */
package com.talrimex.snapupload.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.talrimex.snapupload.ImageLoader;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.VideoItem;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<VideoItem> videos;
    /**
     * One loader, created with the adapter's context, serves every row.
     */
    private ImageLoader thumbnailLoader;
    private int screenWidth;
    private Typeface regularTypeface, boldTypeface;

    public VideoAdapter(Context con, ArrayList<VideoItem> arr) {

        this.context = con;
        this.videos = arr;
        thumbnailLoader = new ImageLoader(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        boldTypeface = FontLoader.loadFont(context,"ROBOTO-BOLD.TTF");
        regularTypeface = FontLoader.loadFont(context,"ROBOTO.TTF");
    }

    public ArrayList<VideoItem> getSelectedVideos() {
        ArrayList<VideoItem> result = new ArrayList<>();
        for (VideoItem video : videos) {
            if (video.isSelected())
                result.add(video);
        }
        return result;
    }

    public void removeVideo(VideoItem videoItem) {
        videos.remove(videoItem);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        return videos != null ? videos.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the video's own id, so an id stays with its item when the list changes, matching
        // hasStableIds.
        return videos.get(i).getId();
    }


    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        VideoHolder holder;

        if (v == null)
        {
            v = inflater.inflate(R.layout.layout_video_item, viewGroup, false);
            holder = VideoHolder.bind((RelativeLayout)v);

            v.setTag(holder);
        }
        else
        {
            holder = (VideoHolder) v.getTag();
        }
        VideoItem videoItem = videos.get(position);

        // Both branches are needed because a recycled row keeps the previous item's mark;
        // videoItem is the same object.
        if (videos.get(position).isSelected()) {
            holder.selectMark.setVisibility(View.VISIBLE);
        }
        else{
            holder.selectMark.setVisibility(View.GONE);
        }

        // Example: a 1080-pixel-wide screen gives 270 by 270 thumbnails.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
        holder.thumb.setLayoutParams(layoutParams);

        try {
            // The id becomes its decimal string as the load key; any exception is printed and the
            // row is still returned.
            thumbnailLoader.load("" + videoItem.getId(), context, holder.thumb, null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return  holder.root;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every row is enabled, consistent with areAllItemsEnabled.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
