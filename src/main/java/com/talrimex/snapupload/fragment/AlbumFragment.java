/*
 * Shows the user's collages in a list whose header switches between a title bar and a search bar.
 * When its view is created it starts a PhotoLoadTask, and the callback fills the package-visible
 * fields collages and adapter. loadAlbums later repeats the load with a callback that rebuilds the
 * adapter. Tapping a row opens the collage's detail fragment through CollageItemClickListener,
 * which also reads and writes these shared fields.
 */
package com.talrimex.snapupload.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrimex.snapupload.R;
import com.talrimex.snapupload.adapter.AlbumAdapter;
import com.talrimex.snapupload.task.PhotoLoadTask;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.Collage;
import com.talrimex.snapupload.widget.CircleLoading;

import java.util.ArrayList;

public class AlbumFragment extends Fragment implements View.OnClickListener {

    /**
     * Package-visible so the load callbacks can replace it; it stays null until the first load
     * finishes.
     */
    ArrayList<Collage> collages;
    /**
     * Cached in onCreate so the callbacks and the static keyboard helper can use it without
     * calling getActivity again.
     */
    Activity activity;
    /**
     * Null until onCreateView runs; loadAlbums uses that as its sign that the view exists.
     */
    ListView albumList;
    EditText searchEdit;
    /**
     * Read from the "check" argument, and cleared by CollageItemClickListener when a collage is
     * opened.
     */
    boolean checkMode;
    Collage selectedCollage;
    /**
     * Created by the load callbacks, not here; it is null until the first load completes.
     */
    AlbumAdapter adapter;
    private View rootView, topView;
    private LayoutInflater layoutInflater;
    private Typeface boldTypeface, regularTypeface;
    private LinearLayout topLayout;
    private ImageView searchIcon;
    private TextView titleText, settingText, cancelText;
    private CircleLoading loadingView;
    private int pageIndex = 0;

    public AlbumFragment() {
    }

    /**
     * Creating the fragment through this method puts the "check" flag in its arguments, which
     * onCreate reads back.
     */
    public static AlbumFragment newInstance(boolean checkCollage) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putBoolean("check", checkCollage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static so any screen can call it with its own activity. If nothing has focus,
     * getCurrentFocus returns null and the exception is printed rather than thrown.
     */
    public static void hideKeyboard(Activity mActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * layoutInflater must be assigned before showAlbumTop, which inflates the header with it.
     */
    private void initViews(View rootView) {
        topLayout = (LinearLayout) rootView.findViewById(R.id.llTop);
        layoutInflater = LayoutInflater.from(activity);
        showAlbumTop();
        albumList = (ListView) rootView.findViewById(R.id.lvAlbum);
        loadingView = (CircleLoading) rootView.findViewById(R.id.mCircleLoading);
    }

    private void showAlbumTop() {
        // Inflated without a parent, then added to topLayout by hand, so each call replaces the
        // whole header.
        topView = layoutInflater.inflate(R.layout.layout_top_frag_album, null);
        topLayout.removeAllViews();
        topLayout.addView(topView);
        searchIcon = (ImageView) topView.findViewById(R.id.imgSearch);
        titleText = (TextView) topView.findViewById(R.id.tvTitleAlbum);
        settingText = (TextView) topView.findViewById(R.id.tvSetting);
        // Uses boldTypeface from onCreate, which runs before onCreateView.
        titleText.setTypeface(boldTypeface);
        searchIcon.setOnClickListener(this);
        // Settings taps are handed to SettingClickListener, which is given this fragment.
        settingText.setOnClickListener(new SettingClickListener(this));
    }

    /**
     * The cancel button and search field exist only while this header is shown; onClick compares
     * against them by identity.
     */
    private void showSearchTop() {
        topView = layoutInflater.inflate(R.layout.layout_top_frag_album_search, null);
        topLayout.removeAllViews();
        topLayout.addView(topView);
        cancelText = (TextView) topView.findViewById(R.id.tvSearchCancel);
        searchEdit = (EditText) topView.findViewById(R.id.edSearchAlbum);
        cancelText.setTypeface(regularTypeface);
        searchEdit.setTypeface(regularTypeface);
        cancelText.setOnClickListener(this);
        // Each keystroke is passed to SearchTextWatcher, which is given this fragment.
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void loadAlbums() {
        try {
            // Skips the reload when the view has not been created yet. It passes no loading view,
            // so no spinner is shown during a refresh.
            if (albumList != null)
                new PhotoLoadTask(activity, null, new AlbumCollagesRefreshCallback(this)).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == searchIcon) {
            showSearchTop();
        } else if (v == cancelText) {
            showAlbumTop();
            adapter.filter("");
            hideKeyboard(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // getArguments is null unless the fragment came from newInstance, so that is the way it
        // must be created.
        checkMode = getArguments().getBoolean("check");
        boldTypeface = FontLoader.loadFont(activity, "ROBOTO-BOLD.TTF");
        regularTypeface = FontLoader.loadFont(activity, "ROBOTO.TTF");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_fragment_album, container, false);
        initViews(rootView);
        // The first load shows loadingView, and its callback creates the adapter that later code
        // relies on.
        new PhotoLoadTask(activity, loadingView, new AlbumCollagesLoadedCallback(this)).execute();
        albumList.setOnItemClickListener(new CollageItemClickListener(this));
        return rootView;
    }
}
