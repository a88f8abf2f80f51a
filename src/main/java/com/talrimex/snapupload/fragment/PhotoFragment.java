/*
 * Shows device photos in a grid with sticky date headers, loaded through MediaLoader and bound by
 * the cursor callbacks in this package. It also handles the header buttons: launching the camera,
 * entering and leaving select mode, and switching to year groups. It deletes selected photos from
 * storage and from MediaStore. Many fields are package-visible so the callback and listener
 * classes can read and replace them, and the static nextIndex carries section numbering across
 * loads and instances.
 */
package com.talrimex.snapupload.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.snapupload.MediaLoader;
import com.talrimex.snapupload.R;
import com.talrimex.snapupload.adapter.StickyImageAdapter;
import com.talrimex.snapupload.event.UploadScheduler;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.task.DeleteImagesTask;
import com.talrimex.snapupload.timestickygridheader.HeadersGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class PhotoFragment extends Fragment implements View.OnClickListener {

    HeadersGridView photoGrid;
    MediaLoader mediaLoader;
    StickyImageAdapter adapter;
    /**
     * Static, so every PhotoFragment instance and every load shares the same section counter.
     */
    static int nextIndex = 1;
    ArrayList<ImageDetail> photoList = new ArrayList<>();
    /**
     * Maps a formatted date to its section index. It is cleared only when switching to year view.
     */
    Map<String, Integer> dateIndexMap = new HashMap<>();
    /**
     * selectMode is set by the select button and cleared by resetSelection; albumMode marks the
     * year view; editPending is set by PhotoEventListener once the edit event is registered.
     */
    boolean selectMode = false, albumMode = false, editPending;
    int scrollPosition = 0;
    int selectedPosition;
    LinearLayout backLayout;
    TextView albumSelectText, titleText;
    /**
     * The photos to delete. removeSelectedPhotos and startDeleteTask use it without a null check,
     * so it must be set before either is called.
     */
    ArrayList<ImageDetail> photos;
    private ImageView cameraButton, backImage;
    private Typeface boldTypeface, regularTypeface;
    private LinearLayout topLayout;
    private View topView;
    private LayoutInflater layoutInflater;
    private TextView selectText, backTitleText, cancelText;
    private int screenWidth;
    /**
     * The host activity, cast in onAttach and told about selection changes.
     */
    PhotoSelectionListener host;

    public static PhotoFragment newInstance() {
        PhotoFragment fragment = new PhotoFragment();
        return fragment;
    }

    /**
     * Formats the given date to "yyyy - MM - dd" format.
     * Uses "Asia/Shanghai" as the time zone for formatting here.
     * Here, the input date is having been passed as the number of
     * seconds since January 1, 1970.
     *
     * @param date number of seconds since January 1, 1970.
     * @return formatted date in "yyyy - MM - dd" form.
     */
    public static String formatDate(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy - MM - dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // For example, 0 seconds is 08:00 on the same day in that zone and gives "1970 - 01 - 01";
        // the value is multiplied by 1000 because Date takes milliseconds.
        return dateFormat.format(new Date(date * 1000));
    }

    /**
     * layoutInflater must be set before showPhotoTop inflates the header.
     */
    private void initViews(View rootView) {
        topLayout = (LinearLayout) rootView.findViewById(R.id.llTop);
        layoutInflater = LayoutInflater.from(getActivity());
        showPhotoTop();
        photoGrid = (HeadersGridView) rootView.findViewById(R.id.gvPhoto);
    }

    /**
     * Uses the same zone as formatDate, so a photo's year matches the day it is grouped under. For
     * example, 0 gives "1970".
     */
    public static String formatYear(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return dateFormat.format(new Date(date * 1000));
    }

    private void deleteFile(String path) {
        // The result of File.delete is ignored, and the MediaStore row is removed either way.
        new File(path).delete();
        deleteMediaFile(path);
    }

    private void showPhotoTop() {
        // Each call inflates a new header and reassigns the view fields. onClick compares by
        // identity, so only views of the header now shown will match.
        topView = layoutInflater.inflate(R.layout.layout_top_frag_photo, null);
        topLayout.removeAllViews();
        topLayout.addView(topView);
        titleText = (TextView) topView.findViewById(R.id.tvTitlePhoto);
        backTitleText = (TextView) topView.findViewById(R.id.tvTitleBack);
        backLayout = (LinearLayout) topView.findViewById(R.id.llBack);
        backImage = (ImageView) topView.findViewById(R.id.imgBack);
        cameraButton = (ImageView) topView.findViewById(R.id.imgCamera);
        selectText = (TextView) topView.findViewById(R.id.tvSelectPhoto);
        titleText.setTypeface(regularTypeface);
        selectText.setTypeface(regularTypeface);
        backTitleText.setTypeface(regularTypeface);
        cameraButton.setOnClickListener(this);
        selectText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    private void showAlbumSelectTop() {
        topView = layoutInflater.inflate(R.layout.layout_top_album_select, null);
        topLayout.removeAllViews();
        topLayout.addView(topView);
        cancelText = (TextView) topView.findViewById(R.id.tvCancel);
        albumSelectText = (TextView) topView.findViewById(R.id.tvAlbumSelect);
        cancelText.setTypeface(regularTypeface);
        albumSelectText.setTypeface(regularTypeface);
        // Only cancel gets a listener in this header; albumSelectText is left for other code to
        // update.
        cancelText.setOnClickListener(this);
    }

    public void deleteMediaFile(String photoPath) { //Delete an entry from Media DB
            // Matches rows by their DATA column against the path as a bound argument, so every
            // MediaStore row with that exact path is removed.
            getActivity().getContentResolver()
                    .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?", new String[]{photoPath});
    }

    public void reloadPhotos() {
        // mediaLoader exists only after onCreateView, so calling this earlier does nothing.
        if (mediaLoader != null) {
            try {
                showPhotoTop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reload goes through PhotoCursorRestoreCallback rather than the first-load
            // callback.
            mediaLoader.loadCursor(new PhotoCursorRestoreCallback(this));
        }
    }

    /**
     * Resets the selection to default.
     */
    public void resetSelection() {
        try {
            selectMode = false;
            if (adapter != null) {
                // Clears the flag on every item the adapter holds. The host is then told the
                // current selection, which should now be empty.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (((ImageDetail) adapter.getItem(i)).isSelected())
                        ((ImageDetail) adapter.getItem(i)).setSelected(false);
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
            // Swapping back to the photo header also drops the select-mode header and its cancel
            // button.
            showPhotoTop();
            if (adapter != null) {
                host.onSelectionChanged(adapter.getSelectedImages());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the selected photos from storage and removes them from the adapter.
     */
    public void removeSelectedPhotos() {
        if (photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                // Each file is wrapped on its own, so one failed delete does not stop the others;
                // the item is removed from the adapter even when its delete threw.
                try {
                    deleteFile(photos.get(i).getPath());
                }catch (Exception e){
                    e.printStackTrace();
                }
                adapter.removeImage(photos.get(i));
            }
        }
    }

    /**
     * Starts the delete task to remove the selected photos.
     */
    public void startDeleteTask() {
        // An empty selection starts no task. Otherwise the list goes to DeleteImagesTask with a
        // PhotoDeleteCallback bound to this fragment.
        if (photos.size() > 0) {
            new DeleteImagesTask(getActivity(), photos, new PhotoDeleteCallback(this)).execute();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PhotoSelectionListener, or this cast throws on attach.
        host = (PhotoSelectionListener) activity;
    }

    @Override
    public void onClick(View v) {
        if (v == cameraButton) { //If the camera button is clicked, launch the device camera
            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                // Looks up which app handles image capture and launches that app's main launcher
                // screen, not a capture request, so no photo comes back here. If no app resolves,
                // info is null and the exception is caught.
                ResolveInfo info = getActivity().getPackageManager().resolveActivity(photoIntent, 0);
                Intent photoCamIntent = new Intent();
                photoCamIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                photoCamIntent.setAction(Intent.ACTION_MAIN);
                photoCamIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(photoCamIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == selectText) { //If select is clicked, switch to selection mode
            selectMode = true;
            showAlbumSelectTop();
        } else if (v == cancelText) { //If cancel is tapped, do not keep any photos selected

            resetSelection();
        } else if (v == backLayout) { //If back is tapped, the year groups should be loaded & shown

            // Clearing the map lets the year view number its sections from whatever nextIndex
            // currently holds.
            dateIndexMap.clear();
            backLayout.setVisibility(View.GONE);
            // Six columns for the year view, against the three the day view passes to its adapter.
            photoGrid.setNumColumns(6);
            titleText.setText(getResources().getString(R.string.year));
            albumMode = true;
            // Loads through PhotoCursorAdapterCallback, with albumMode already set before the load
            // starts.
            mediaLoader.loadCursor(new PhotoCursorAdapterCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boldTypeface = FontLoader.loadFont(getActivity(), "ROBOTO-BOLD.TTF");
        regularTypeface = FontLoader.loadFont(getActivity(), "ROBOTO.TTF");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The listener is set before the start call, so callbacks raised by that call reach
        // PhotoEventListener.
        UploadScheduler.setListener(new PhotoEventListener(this));
        UploadScheduler.startUpload("photo_to_edit",getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_photo, container, false);
        initViews(rootView);

        // Created here rather than in onCreate, so reloadPhotos treats a null mediaLoader as "no
        // view yet".
        mediaLoader = new MediaLoader(getActivity());
        mediaLoader.loadCursor(new PhotoCursorCallback(this));
        photoGrid.setOnItemClickListener(new GridItemClickListener(this));
        return rootView;
    }
}
