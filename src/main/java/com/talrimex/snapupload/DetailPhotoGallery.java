/*
 * Full-screen pager over the photo list passed in the launching intent, opened at a given index,
 * with a page counter and back, delete and share actions. onCreate reads the "position" and
 * "photo_details" extras and loads two typefaces. It then wires the views through initViews,
 * builds the adapter from the same list and sets the counter. Delete opens a confirmation dialog
 * whose Yes/No handling lives in separate listener classes. deletePhoto removes both the file and
 * its MediaStore row. Share sends the current page's file through a system chooser.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrimex.snapupload.adapter.PreviewPagerAdapter;
import com.talrimex.snapupload.filter.FontLoader;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.widget.CircleLoading;

import java.io.File;
import java.util.ArrayList;

public class DetailPhotoGallery extends AppCompatActivity implements View.OnClickListener {
    ViewPager pager;
    TextView pageNumber;
    private ImageView shareButton;
    private ImageView deleteButton;
    private LinearLayout backLayout;
    PreviewPagerAdapter adapter;
    ArrayList<ImageDetail> photos;
    private int screenWidth;
    private int startPosition;
    private CircleLoading loadingView;
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    /**
     * The typeface fields must already be loaded, because the counter gets regularTypeface here;
     * onCreate loads them before calling this. All three click targets route to onClick, which
     * tells them apart by reference.
     */
    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.llBack);
        pageNumber = (TextView) findViewById(R.id.tvNumberPhoto);
        deleteButton = (ImageView) findViewById(R.id.imgDelete);
        shareButton = (ImageView) findViewById(R.id.imgShare);
        pager = (ViewPager) findViewById(R.id.mPagerPhoto);
        loadingView = (CircleLoading) findViewById(R.id.mCircleLoading);
        pageNumber.setTypeface(regularTypeface);
        backLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * The result of File.delete is ignored, so the MediaStore row is removed even when the file
     * itself could not be deleted.
     */
    final void deletePhoto(String path) {
        File file = new File(path);
        file.delete();
        deleteFromMediaStore(path);
    }

    public void showDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quest_layout_dialog);
        // The dialog is 90% of the screen width, e.g. 1080 px gives 972 px; the height follows the
        // content.
        dialog.getWindow().setLayout((int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textQues = (TextView) dialog.findViewById(R.id.tvQues);
        TextView tvLater = (TextView) dialog.findViewById(R.id.tvClose);
        TextView tvReply = (TextView) dialog.findViewById(R.id.tvReply);
        tvLater.setTypeface(boldTypeface);
        tvReply.setTypeface(boldTypeface);
        textQues.setTypeface(regularTypeface);
        textQues.setText("Do you want delete this photo?");
        tvLater.setText("No");
        tvReply.setText("Yes");
        tvLater.setOnClickListener(new NoClickListener(this, dialog));
        tvReply.setOnClickListener(new YesClickListener(this, dialog));
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    public void deleteFromMediaStore(String path) {
        // The "_data=?" selection matches the stored file-path column, with the path passed as a
        // bound argument rather than concatenated.
        this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            this.finish();
            this.overridePendingTransition(R.anim.left_in_act, R.anim.right_out_act);
        } else if (v == deleteButton) {
            showDeleteDialog();
        } else if (v == shareButton) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            share.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
            // Pager positions index straight into photos because the adapter was built from this
            // same list.
            File image = new File(photos.get(pager.getCurrentItem()).getPath());
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
            startActivity(Intent.createChooser(share, "Share this photo"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_detail_photo_activity);
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // A missing extra opens the first photo.
        startPosition = getIntent().getIntExtra("position", 0);
        // This extra is required: the counter below reads its size.
        photos = getIntent().getParcelableArrayListExtra("photo_details");
        boldTypeface = FontLoader.loadFont(this, "ROBOTO-BOLD.TTF");
        regularTypeface = FontLoader.loadFont(this, "ROBOTO.TTF");
        initViews();
        adapter = new PreviewPagerAdapter(this, photos);
        pager.setAdapter(adapter);
        pager.setCurrentItem(startPosition);
        // The counter is one-based, e.g. current item 2 of a 5-photo list shows "3/5";
        // getCurrentItem is read back rather than using startPosition directly.
        pageNumber.setText((pager.getCurrentItem() + 1) + "/" + photos.size());
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes with the same reverse slide animation as the back button, and the event is
        // still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            this.overridePendingTransition(R.anim.left_in_act, R.anim.right_out_act);
        }
        return super.onKeyDown(keyCode, event);
    }
}
