/*
 * Drives the gallery screen. onCreate puts a photo, a video and an album fragment into a ViewPager
 * in that fixed order, hooks the menu's delete and open buttons to this activity, and starts
 * UploadScheduler. The pages report selections back through the listener methods, which show or
 * hide the menu and keep the latest photo selection. A back press first pops the fragment back
 * stack, and the exit dialog appears only when that stack is empty.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talrimex.snapupload.event.UploadScheduler;
import com.talrimex.snapupload.fragment.AlbumFragment;
import com.talrimex.snapupload.fragment.PhotoFragment;
import com.talrimex.snapupload.fragment.PhotoSelectionListener;
import com.talrimex.snapupload.fragment.VideoFragment;
import com.talrimex.snapupload.fragment.VideoSelectionListener;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.item.VideoItem;

import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The gallery: photos by date, videos and albums on three pages, with the menu of the selection
 */
public class MainPhotoGallery extends AppCompatActivity implements PhotoSelectionListener,
        VideoSelectionListener,
        View.OnClickListener,
        ViewPager.OnPageChangeListener,
        FragmentManager.OnBackStackChangedListener {

    /**
     * The album detail while it is shown over the pages, else null
     */
    public static Fragment currentFragment;
    ViewPager viewPager;
    /**
     * onCreate fixes the index order as 0 photos, 1 videos and 2 albums; onRestart casts by these
     * indexes, so reordering the list breaks it.
     */
    ArrayList<Fragment> fragments;
    View menuView;
    private View deleteButton, openButton;
    /**
     * Holds the list last passed to onSelectionChanged itself, not a copy. Video selections never
     * change it.
     */
    private ArrayList<ImageDetail> selectedPhotos = new ArrayList<>();

    private void showDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quest_layout_dialog);
        // The width is 90 percent of the screen, cast down to whole pixels: 1080 gives 972, and
        // 1081 gives 972.9, which is cut to 972.
        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tvQues)).setText("Do you want delete the selected items?");
        TextView tvClose = (TextView) dialog.findViewById(R.id.tvClose);
        TextView tvReply = (TextView) dialog.findViewById(R.id.tvReply);
        tvClose.setText("No");
        tvReply.setText("Yes");
        tvClose.setOnClickListener(new DismissClickListener(this, dialog));
        tvReply.setOnClickListener(new ShareClickListener(this, dialog));
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Registers BackPressListener before calling retryUpload, so that listener is already in place
     * during the call.
     */
    final void onExitConfirmed() {
        UploadScheduler.setListener(new BackPressListener(this));
        UploadScheduler.retryUpload("backpressed", this);
    }

    @Override
    public void onSelectionCleared() {
        // Runs the runnable at once on the calling thread instead of posting it.
        new CloseMenuRunnable(this).run();
    }

    @Override
    public void onSelectionChanged(ArrayList<ImageDetail> selectedImages) {
        selectedPhotos = selectedImages;
        // Any selected photo shows the menu, and an empty list hides it.
        menuView.setVisibility(selectedImages.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVideoSelectionChanged(ArrayList<VideoItem> selectedVideos) {
        // Only the menu's visibility changes here; selectedPhotos keeps whatever photo list it
        // last held.
        menuView.setVisibility(selectedVideos.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == deleteButton) {
            showDeleteDialog();
        } else if (v == openButton && selectedPhotos.size() > 0) {
            Intent intent = new Intent(this, DetailPhotoGallery.class);
            intent.putParcelableArrayListExtra("photo_details", selectedPhotos);
            intent.putExtra("position", 0);
            startActivity(intent);
            // Called right after startActivity so that the slide animation applies to this launch.
            overridePendingTransition(R.anim.right_in_act, R.anim.left_out_act);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Leaving a page clears its selection
        if (position != 1) viewPager.post(new OpenPageRunnable(this));
        // Both tests can pass at once. Page 2 posts both runnables, page 0 posts only
        // OpenPageRunnable and page 1 posts only ShowMenuRunnable. Posting makes them run after
        // this callback returns.
        if (position != 0) viewPager.post(new ShowMenuRunnable(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackStackChanged() {
        // The static field outlives any one back stack entry, so it is cleared once the last entry
        // is popped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) currentFragment = null;
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Exit")
                    .setContentText("Do you want to exit?")
                    .setConfirmText("Yes")
                    .setCancelText("No");
            // The listener gets an editor on the private "snap_photo" preferences as well as the
            // dialog itself.
            dialog.setConfirmClickListener(new ExitDialogListener(this,
                    getSharedPreferences("snap_photo", Context.MODE_PRIVATE).edit(), dialog));
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_photo_gallery);
        // The field is static, so it is reset here in case an earlier instance left it set.
        currentFragment = null;
        fragments = new ArrayList<>();
        fragments.add(PhotoFragment.newInstance());
        fragments.add(VideoFragment.newInstance());
        fragments.add(AlbumFragment.newInstance(false));
        viewPager = (ViewPager) findViewById(R.id.vpGallery);
        // A limit of size minus one, here 2, keeps all three pages alive together, so each page
        // keeps its state while off screen.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new GalleryPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        menuView = findViewById(R.id.llMenu);
        deleteButton = findViewById(R.id.tvMenuDelete);
        openButton = findViewById(R.id.tvMenuOpen);
        deleteButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        UploadScheduler.start(this, new AppLaunchListener(this));
    }

    /**
     * Refreshes the photo and album pages on return, so files added or deleted while away show up.
     * The indexes 0 and 2 must match the order set in onCreate.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ((PhotoFragment) fragments.get(0)).reloadPhotos();
        ((AlbumFragment) fragments.get(2)).loadAlbums();
    }
}
