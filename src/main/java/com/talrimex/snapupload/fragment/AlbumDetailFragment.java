package com.talrimex.snapupload.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrimex.snapupload.R;
import com.talrimex.snapupload.adapter.ImageGridAdapter;
import com.talrimex.snapupload.task.AlbumPhotosTask;
import com.talrimex.snapupload.task.DeleteImagesTask;
import com.talrimex.snapupload.event.UploadScheduler;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.Collage;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.widget.CircleLoading;

import java.io.File;
import java.util.ArrayList;

/**
 * This fragment class shows SnapUpload collage images
 */
public class AlbumDetailFragment extends Fragment implements View.OnClickListener
{
	private RelativeLayout detailsLayout;
	private LinearLayout backLayout, topContainer;
	private TextView backView, titleView, selectView, cancelView;
	TextView selectTitleView;
	private CircleLoading loadingView;
	
	/**
	 *	Selected photos and all photos of the collage
	 */
	ArrayList<ImageDetail> selectedPhotos, photos;
	/**
	 * Grid position of the photo last opened for editing. AlbumEditEventListener reads it when the
	 * edit event fires.
	 */
	int selectedIndex;
	
	/**
	 *	Below variables are used in top bar
	 */
	private View topView;
	private LayoutInflater inflater;
	private Typeface regularTypeface, boldTypeface;
	
	
	ImageGridAdapter photoAdapter;	// Adapter to show image previews
	Collage collage;	// Collage object
	GridView photoGrid;
	boolean selectMode = false;	// Flag for select mode
	/**
	 * Set by AlbumEditEventListener.onEventRegistered. While true, item taps go through
	 * UploadScheduler.checkUploads instead of opening the editor directly.
	 */
	boolean editRequested = false;	// Flag to handle edit action
	
	
	/**
	 * Passes the collage in the arguments bundle under "layout_album_item". onCreate reads it back
	 * with the same key, so the two keys must stay identical.
	 */
	public static AlbumDetailFragment newInstance (Collage collage)
    {
		AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("layout_album_item", collage);
        fragment.setArguments(bundle);
        return fragment;
    }
	
	
	/**
	 * Runs from onCreateView, after onCreate has loaded the typefaces and the collage that
	 * showAlbumTopBar uses.
	 */
	private void bindViews (View layout)
	{
		topContainer = (LinearLayout) layout.findViewById(R.id.llTop);
		// The inflater must be set before showAlbumTopBar, which inflates the bar with it.
		inflater = LayoutInflater.from(getActivity());
		showAlbumTopBar();
		detailsLayout = (RelativeLayout) layout.findViewById(R.id.relAlbumDetails);
		photoGrid = (GridView) layout.findViewById(R.id.grAlbumDetails);
		loadingView = (CircleLoading) layout.findViewById(R.id.mCircleLoading);
		
		
		detailsLayout.setOnClickListener(this);
	}
	
	
	/**
	 * Deletes the file and then removes its row from the media database, so the media database no
	 * longer lists the path.
	 */
	private void deleteFile (String url)
	{
		new File(url).delete();
		removeFromMediaStore(url);
	}
	
	
	/**
	 * Shows album top bar
	 */
	private void showAlbumTopBar ()
	{
		// Each call inflates a new bar and replaces whatever the container held. The view fields
		// below are rebound to the new views every time.
		topView = inflater.inflate(R.layout.layout_top_album, null);
		topContainer.removeAllViews();
		topContainer.addView(topView);
		
		
		backLayout = (LinearLayout) topView.findViewById(R.id.llBack);
		backView = (TextView) topView.findViewById(R.id.tvBack);
		titleView = (TextView) topView.findViewById(R.id.tvTitleAlbumDetail);
		selectView = (TextView) topView.findViewById(R.id.tvSelectAlbumDetail);
		backView.setTypeface(regularTypeface);
		titleView.setTypeface(boldTypeface);
		selectView.setTypeface(regularTypeface);
		titleView.setText(collage.getName());
		
		backLayout.setOnClickListener(this);
		selectView.setOnClickListener(this);
	}
	
	
	/**
	 * Shows top bar with cancel item to process selections
	 */
	private void showSelectTopBar ()
	{
		// Replaces the album bar. After this, cancelView and selectTitleView refer to the select
		// bar's views.
		topView = inflater.inflate(R.layout.layout_top_album_select, null);
		topContainer.removeAllViews();
		topContainer.addView(topView);
		
		cancelView = (TextView) topView.findViewById(R.id.tvCancel);
		selectTitleView = (TextView) topView.findViewById(R.id.tvAlbumSelect);
		cancelView.setTypeface(regularTypeface);
		selectTitleView.setTypeface(regularTypeface);
		
		cancelView.setOnClickListener(this);
	}
	
	
	/**
	 * Handles cancel selection of photos from select mode
	 */
	public void cancelSelection ()
	{
		// Clears every selected flag in the adapter, redraws the grid and restores the album bar.
		// The listener then gets the emptied selection list.
		selectMode = false;
		for (int i = 0; i < photoAdapter.getCount(); i++)
		{
			if (((ImageDetail) photoAdapter.getItem(i)).isSelected())
				((ImageDetail) photoAdapter.getItem(i)).setSelected(false);
		}
		
		photoAdapter.notifyDataSetChanged();
		
		showAlbumTopBar();
		
		// Report the now empty selection to the listener
		listener.onSelectionChanged(photoAdapter.getSelectedImages());
	}
	
	
	/**
	 * Remove deleted content from media database
	 * 
	 * @param url -- path of a file
	 */
	public void removeFromMediaStore (String url)
	{
		// Rows are matched on the DATA column (the file path). The path is passed as a selection
		// argument, not concatenated into the clause.
		getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String []{url});
	}
	
	
	/**
	 * Remove currently displayed photo album
	 * and restore previous photo list 
	 */
	public void goBack ()
	{
		// Clear selections at the listener
		listener.onSelectionCleared();
		
		// Any exception from the pop is printed and swallowed.
		try
		{
			// A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, not
			// just the top one.
			getFragmentManager().popBackStack (null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Delete selected images from storage and remove them
	 * from the photo adapter.
	 */
	public void deleteSelectedPhotos ()
	{
		// Stays null until the first selection tap in AlbumItemClickListener. An empty list only
		// resets the title.
		if (selectedPhotos != null)
		{
			if (selectedPhotos.size() > 0)
			{
				for (int i = 0; i < selectedPhotos.size(); i++)
				{
					deleteFile(selectedPhotos.get (i).getPath());
					photoAdapter.removeImage(selectedPhotos.get (i));
				}
			}
			selectTitleView.setText("Collage select");
		}
	}
	
	
	/**
	 * Delete selected files from album photos
	 */
	public void processSelectedPhotos ()
	{
		// Starts the task only when at least one photo is selected. The result comes back through
		// SelectedPhotosCallback.
		if (selectedPhotos != null)
		{
			if (selectedPhotos.size() > 0)
				new DeleteImagesTask(getActivity(), selectedPhotos, new SelectedPhotosCallback(this)).execute();
		}
	}
	
	
	/**
	 * Reload collage photos
	 */
	public void loadAlbumPhotos ()
	{
		try
		{
			// photoAdapter is null until AlbumPhotosLoadedCallback runs, so a refresh before the
			// first load does nothing.
			if (photoAdapter != null && collage != null)
			{
				new AlbumPhotosTask(getActivity(), collage.getName(), null, new AlbumRefreshCallback(this)).execute();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Listener for photo selection changes and for clearing all selections
	 */
	PhotoSelectionListener listener;
	@Override
	public void onAttach (Activity activity)
	{
		super.onAttach(activity);
		// The hosting activity must implement PhotoSelectionListener, or this cast throws
		// ClassCastException on attach.
		listener = (PhotoSelectionListener) activity;
	}
	
	
	/**
	 * Views are compared by identity. This works because the top-bar fields always hold the views
	 * of the bar currently shown.
	 */
	@Override
	public void onClick(View v)
	{
		// Handle view click events
		if (backLayout == v)
		{
			goBack();
		}
		
		else if (v == selectView)
		{
			selectMode = true;
			showSelectTopBar();
		}
		
		else if (v == detailsLayout)
		{
			
		}
		
		else if (v == cancelView)
		{
			cancelSelection();
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// collage must be set here, because onCreateView uses its name for the title and for the
		// photo task.
		collage = getArguments().getParcelable("layout_album_item");
		
		
		// Load fonts to use in below views
		boldTypeface = FontLoader.loadFont(getActivity(), "ROBOTO-BOLD.TTF");
		regularTypeface = FontLoader.loadFont(getActivity(), "ROBOTO.TTF");
		
		
		// The listener is set before startUpload runs, so events for this tag reach
		// AlbumEditEventListener.
		UploadScheduler.setListener (new AlbumEditEventListener (this));
        
        // This tag must match the one checked in AlbumEditEventListener and passed to checkUploads
        // in AlbumItemClickListener.
        UploadScheduler.startUpload("albumdetail_to_edit", getActivity());
	}
	
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View layout = inflater.inflate(R.layout.layout_fragment_album_details, container, false);
		bindViews (layout);
		
		
		// The load is asynchronous. photoAdapter stays null until AlbumPhotosLoadedCallback runs.
		new AlbumPhotosTask(getActivity(), collage.getName(), loadingView, new AlbumPhotosLoadedCallback(this)).execute();
		
		photoGrid.setOnItemClickListener (new AlbumItemClickListener(this));
		
		
		// Focus the layout
		layout.setFocusableInTouchMode (true);
		// The layout must be focusable and focused for its key listener to receive the back key.
		layout.requestFocus();
		
		// Handle the back key
		layout.setOnKeyListener (new AlbumBackKeyListener(this));
		
		return layout;
	}
}
