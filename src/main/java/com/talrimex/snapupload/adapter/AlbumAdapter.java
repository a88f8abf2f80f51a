/*
 * Backs a list of albums where each row shows a collage's title, its count and a cover image that
 * Glide loads from the collage's cover file. The adapter displays the very list the caller passed,
 * and also keeps its own copy of all entries, taken at construction. filter rebuilds the displayed
 * list from that copy and refreshes the rows, so entries added to the caller's list later never
 * reach the copy.
 */
package com.talrimex.snapupload.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.Collage;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AlbumAdapter extends BaseAdapter
{
	private Activity activity;
	/**
	 * collages is the caller's own list object, cleared and refilled by filter; allCollages is the
	 * adapter's private snapshot.
	 */
	private ArrayList<Collage> collages,allCollages;
	private LayoutInflater inflater;
	private Typeface regularTypeface,boldTypeface;

	public AlbumAdapter(Activity act, ArrayList<Collage> list)
	{
		this.activity = act;
		this.collages = list;
		allCollages = new ArrayList<Collage>();
		this.allCollages.addAll(list);
		boldTypeface = FontLoader.loadFont(activity,"ROBOTO-BOLD.TTF");
		regularTypeface = FontLoader.loadFont(activity,"ROBOTO.TTF");
	}

	public void filter(String query)
	{
		// Both sides are lowercased with the default locale, so matching ignores case; a null
		// query throws here. Example: query "Bea" becomes "bea" and keeps a title "Beach trip".
		query = query.toLowerCase(Locale.getDefault());
		collages.clear();
		if (query.length() == 0)
		{
			// An empty query restores every entry from the snapshot, in its original order.
			collages.addAll(allCollages);
		}
		else
		{
			for (Collage collage : allCollages)
			{
				if (collage.getTitle().toLowerCase(Locale.getDefault()).contains(query)){
					collages.add(collage);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return collages.size();
	}

	@Override
	public Object getItem(int position)
	{
		return collages.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent)
	{
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		AlbumHolder holder;

		if (v == null)
		{
			v = inflater.inflate(R.layout.layout_album_item, parent, false);

			holder = AlbumHolder.bind((RelativeLayout)v);

			v.setTag(holder);
		}
		else
		{
			holder = (AlbumHolder) v.getTag();
		}

		holder.title.setTypeface(regularTypeface);
		holder.count.setTypeface(regularTypeface);

		// An empty title shows the fallback text instead of a blank row.
		if ("".equals(collages.get(position).getTitle()))
			holder.title.setText("No date Detected");
		else
			holder.title.setText(collages.get(position).getTitle() + "");

		holder.count.setText(collages.get(position).getCount() + "");

		Glide.with(activity).load(new File(collages.get(position).getCoverPath())).thumbnail(0.1f).centerCrop()
				.placeholder(R.drawable.icon).crossFade().into(holder.cover);
		// holder.root is the same view as v, either freshly inflated or recycled.
		return holder.root;
	}
}
