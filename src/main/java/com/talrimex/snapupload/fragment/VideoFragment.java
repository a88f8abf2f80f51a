/*
 * Shows the videos loaded by VideosLoadTask in a grid, with a top bar that switches between a
 * normal mode and a select mode. onCreateView binds the views and starts the task, and
 * VideoListAdapterCallback installs the VideoAdapter. VideoItemClickListener then toggles
 * selections or plays a video depending on selectMode. Selection changes are reported to the host
 * activity, which must implement VideoSelectionListener. Deleting removes each selected file from
 * storage, from the MediaStore video table and from the adapter.
 */
package com.talrimex.snapupload.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.snapupload.R;
import com.talrimex.snapupload.adapter.VideoAdapter;
import com.talrimex.snapupload.task.SelectedVideosTask;
import com.talrimex.snapupload.task.VideosLoadTask;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.VideoItem;
import com.talrimex.snapupload.widget.CircleLoading;

import java.io.File;
import java.util.ArrayList;

public class VideoFragment extends Fragment implements View.OnClickListener
{
	/**
	 *	Top bar related
	 */
	private Typeface boldTypeface, regularTypeface;
	private LinearLayout topContainer;
	private TextView selectView, cancelView, titleView;
	TextView selectTitleView;
	private View topView, contentView;
	private LayoutInflater inflater;
	private CircleLoading loadingView;
	/**
	 * Read by VideoItemClickListener to decide whether a tap toggles selection or opens the video;
	 * it is set by the Select item and cleared by cancelSelection.
	 */
	boolean selectMode = false;
	
	
	VideoAdapter videoAdapter;
	/**
	 * Taken from the adapter after each tap in select mode. It stays null until the first such
	 * tap, so deleteSelectedVideos and processSelectedVideos do nothing before then.
	 */
	ArrayList<VideoItem> selectedVideos;
	GridView videoGrid;
	
	
	public static VideoFragment newInstance ()
	{
		VideoFragment fragment = new VideoFragment();
		return fragment;
	}
	
	
	/**
	 * Must run after onCreate has loaded the typefaces, because showVideoTopBar applies them.
	 * inflater is assigned here just before showVideoTopBar uses it.
	 */
	private void bindViews (View layout)
	{
		topContainer = (LinearLayout) layout.findViewById(R.id.llTop);
		inflater = LayoutInflater.from(getActivity());
		showVideoTopBar();
		
		contentView = layout.findViewById(R.id.mView);
		videoGrid = (GridView) layout.findViewById(R.id.grVideo);
		loadingView = (CircleLoading) layout.findViewById(R.id.mCircleLoading);
	}
	
	
	/**
	 * Removes the MediaStore row after the file, so the path drops out of the system's video
	 * listing as well as from storage.
	 */
	private void deleteFile (String filePath)
	{
		new File (filePath).delete();
		removeFromMediaStore (filePath);
	}
	
	
	/**
	 * Shows normal top mode
	 */
	private void showVideoTopBar ()
	{
		// Each switch inflates a new bar, so selectView and titleView refer to new views. onClick
		// compares views by identity, which is why the click listener is attached to these new
		// instances below.
		topView = inflater.inflate(R.layout.layout_top_frag_video, null);
		topContainer.removeAllViews();
		topContainer.addView (topView);
		
		
		selectView = (TextView) topView.findViewById(R.id.tvSelectVideo);
		titleView = (TextView) topView.findViewById (R.id.tvTitleVideo);
		
		titleView.setTypeface(boldTypeface);
		selectView.setTypeface(regularTypeface);
		
		selectView.setOnClickListener(this);
	}
	
	
	/**
	 * Shows select mode
	 */
	private void showSelectTopBar ()
	{
		// The select bar also replaces cancelView and selectTitleView with new instances.
		// VideoItemClickListener writes its count text into the selectTitleView set here.
		topView = inflater.inflate (R.layout.layout_top_frag_video_select, null);
		topContainer.removeAllViews();
		topContainer.addView(topView);
		
		
		selectTitleView = (TextView) topView.findViewById(R.id.tvVideoSelect);
		cancelView = (TextView) topView.findViewById(R.id.tvVideoCancel);
		
		selectTitleView.setTypeface(boldTypeface);
		cancelView.setTypeface(regularTypeface);
		
		cancelView.setOnClickListener(this);
	}
	
	
	/**
	 * Remove deleted content from media database
	 * 
	 * @param url -- path of a file
	 */
	public void removeFromMediaStore (String url)
	{
		// Deletes only rows whose DATA column equals the exact path, which is passed as a
		// selection argument.
		getActivity().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String []{url});
	}
	

	/**
     * Restore previous select state and
     * disable select mode layout
     */
	public void cancelSelection ()
	{
		// If the videos have not loaded yet, videoAdapter is null; the resulting exception is
		// caught and printed, and the reset does not finish.
		try
		{
			selectMode = false;
			for (int i = 0; i < videoAdapter.getCount(); i++)
			{
				if (((VideoItem) videoAdapter.getItem(i)).isSelected())
				{
					((VideoItem) videoAdapter.getItem(i)).setSelected(false);
				}
			}
			videoAdapter.notifyDataSetChanged();
			showVideoTopBar();
			
			// Inform listener about unselection
			listener.onVideoSelectionChanged(videoAdapter.getSelectedVideos());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	

	/**
     * Deletes the selected videos from storage and
     * removes them from the adapter.
     */
	public void deleteSelectedVideos ()
	{
		if (selectedVideos != null)
		{
			if (selectedVideos.size() > 0)
			{
				for (int i = 0; i < selectedVideos.size(); i++)
				{
					// Each selected video is deleted from disk and the media table, then dropped
					// from the adapter by identity of the VideoItem.
					deleteFile (selectedVideos.get(i).getPath());
					videoAdapter.removeVideo(selectedVideos.get(i));
				}
			}
			selectTitleView.setText("Video select");
		}
	}
	
	
	/**
	 * Processes the selected videos in a background task
	 */
	public void processSelectedVideos ()
	{
		// The task starts only when at least one video is selected; SelectedVideosCallback
		// receives this fragment so it can act on the result.
		if (selectedVideos != null && selectedVideos.size() > 0)
		{
			SelectedVideosTask task = new SelectedVideosTask(getActivity(), selectedVideos, new SelectedVideosCallback(this));
			task.execute();
		}
	}
	
	
	VideoSelectionListener listener;
	@Override
	public void onAttach (Activity activity)
	{
		super.onAttach(activity);
		// The cast throws ClassCastException when the host activity does not implement
		// VideoSelectionListener.
		listener = (VideoSelectionListener) activity;
	}
	
	
	@Override
	public void onClick (View view)
	{
		// Compares against the top-bar views bound most recently, since every bar switch replaces
		// them.
		if (view == selectView)
		{
			selectMode = true;
			showSelectTopBar();
		}
		
		else if (view == cancelView)
		{
			cancelSelection();
		}
	}
	
	
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		boldTypeface = FontLoader.loadFont(getActivity(), "ROBOTO-BOLD.TTF");
		regularTypeface = FontLoader.loadFont(getActivity(), "ROBOTO.TTF");

	}

	
	@Nullable
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View layout = inflater.inflate(R.layout.layout_fragment_video, container, false);
		// Views are bound before the task starts because the task receives loadingView and its
		// callback sets the adapter on videoGrid.
		bindViews (layout);
		
		// Load videos to view
		new VideosLoadTask(getActivity(), loadingView, new VideoListAdapterCallback(this)).execute();
		
		videoGrid.setOnItemClickListener (new VideoItemClickListener(this));
		
		return layout;
	}
}
