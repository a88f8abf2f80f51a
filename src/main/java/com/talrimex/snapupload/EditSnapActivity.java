/*
 * Editing screen that loads the photo named in the launching intent and scales it to screen width.
 * It lets the user overlay an emoji-capable text field, image stickers and GPU filters, then saves
 * or shares a flattened capture of the container. Tabs open bottom-anchored dialogs for text and
 * border settings, or swap fragments into frContain. All seek bars share one progress field:
 * onProgressChanged records it and onStopTrackingTouch applies it to editText according to which
 * bar was released. selectedSticker and selectedText hold the overlays in edit mode; load failures
 * go to restartActivity, which starts a fresh instance and deletes files depending on editMode.
 */
package com.talrimex.snapupload;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.talrimex.snapupload.adapter.FontAdapter;
import com.talrimex.snapupload.dialog.LoadingDialog;
import com.talrimex.snapupload.filter.BackgroundPrefs;
import com.talrimex.snapupload.filter.FilterFactory;
import com.talrimex.snapupload.filter.ResourceHelper;
import com.talrimex.snapupload.fragment.FilterFragment;
import com.talrimex.snapupload.fragment.FilterSelectListener;
import com.talrimex.snapupload.fragment.StickerFragment;
import com.talrimex.snapupload.fragment.StickerSelectListener;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.toast.FileHelper;
import com.talrimex.snapupload.toast.ToastUtil;
import com.talrimex.snapupload.widget.EditableItemView;
import com.talrimex.snapupload.widget.ScaledImageView;
import com.talrimex.snapupload.widget.TextStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class EditSnapActivity extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener,
        EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener,
        ColorSeekBar.OnColorChangeListener,
        FilterSelectListener,
        StickerSelectListener {

    /**
     * Offset between the raw touch point and the text field's margins, captured on ACTION_DOWN so
     * a drag keeps that distance.
     */
    private double downX, downY;
    ScaledImageView imageView;
    private String imagePath;
    Uri imageUri;
    /**
     * Screen-width copy of the loaded image; filters read from it and filter position 0 shows it
     * again.
     */
    private Bitmap currentBitmap;
    private Fragment currentFragment;
    FrameLayout container;
    private RelativeLayout mainLayout;
    private LinearLayout textTab, borderTab, stickerTab, emojiTab, fragmentTab;
    private FrameLayout emojiContainer;
    public EmojiconEditText editText;
    private SeekBar borderBar, textSizeBar, rotateBar, alphaBar, emojiSizeBar;
    private ColorSeekBar borderColorSlider, textColorSlider;
    private Button fontButton;
    private ListView fontList;
    private FontAdapter fontAdapter;
    ArrayList<String> fontNames;
    /**
     * progress holds the last value reported by whichever seek bar moved; editMode comes from the
     * "e1" extra, and 1 makes restartActivity delete the source and saved files.
     */
    private int progress, screenWidth, screenHeight, editMode;
    EditableItemView selectedSticker;
    private Dialog textDialog;
    ArrayList<View> stickers;
    String outputPath = "";
    TextStickerView selectedText;
    private String savedFilePath = null;
    String sourcePath;
    private boolean isSaved = false;
    private boolean isDirty = false;

    /**
     * Both previous selections are cleared first, so at most one overlay is in edit mode at a
     * time.
     */
    private void selectSticker(EditableItemView stickerView) {
        if (selectedSticker != null) selectedSticker.setInEdit(false);
        if (selectedText != null) selectedText.setInEdit(false);
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
    }

    /**
     * Broadcasting the file URI asks the media scanner to index a newly written image so galleries
     * list it.
     */
    private void scanFile(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri imgUri = Uri.fromFile(file);
        mediaScanIntent.setData(imgUri);
        this.sendBroadcast(mediaScanIntent);
    }

    private void showEmojiPanel(boolean shouldEnable) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frEmoji, EmojiconsFragment.newInstance(shouldEnable))
                .commit();
    }

    /**
     * The loading dialog is dismissed first, so it closes on success and failure alike. The image
     * is scaled to screen width keeping its aspect ratio, e.g. 1000x1500 on a 1080 px screen gives
     * ratio 1.5 and 1080x1620. The view is sized to exactly that and centred. A null bitmap or any
     * exception shows a toast and restarts the screen.
     */
    void showBitmap(Bitmap bitmap) {
        dismissLoading();
        try {
            if (bitmap != null) {
                float ratio = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
                float newHeight = ratio * screenWidth;
                currentBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, (int) newHeight, true);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) newHeight);
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(currentBitmap);
            } else {
                ToastUtil.showToast(getApplicationContext(), R.string.error_img_not_found);
                restartActivity();
            }
        } catch (Exception e) {
            ToastUtil.showToast(getApplicationContext(), R.string.error_img_not_found);
            restartActivity();
        }
    }

    /**
     * As in the gallery screen, the MediaStore row is deleted whether or not the file deletion
     * succeeded.
     */
    private void deletePhoto(String path) {
        File file = new File(path);
        file.delete();
        deleteFromMediaStore(path);
    }

    /**
     * Each sticker is a full-size layer stacked on the container. It is recorded in stickers and
     * immediately selected, so it becomes the only overlay in edit mode.
     */
    private void addSticker(int stickerRes) {
        final EditableItemView stickerLayout = new EditableItemView(this);
        stickerLayout.setImageResource(stickerRes);
        stickerLayout.setOperationListener(new EditItemCallback(this, stickerLayout));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addView(stickerLayout, params);
        stickers.add(stickerLayout);
        selectSticker(stickerLayout);
    }

    private void initViews() {
        container = (FrameLayout) findViewById(R.id.relContain);
        imageView = (ScaledImageView) findViewById(R.id.imgSource);
        textTab = (LinearLayout) findViewById(R.id.ll1);
        borderTab = (LinearLayout) findViewById(R.id.ll2);
        stickerTab = (LinearLayout) findViewById(R.id.ll3);
        emojiTab = (LinearLayout) findViewById(R.id.ll4);
        fragmentTab = (LinearLayout) findViewById(R.id.ll5);
        editText = (EmojiconEditText) findViewById(R.id.edSnapTxt);
        mainLayout = (RelativeLayout) findViewById(R.id.relMainSnap);
        emojiContainer = (FrameLayout) findViewById(R.id.frEmoji);
        textTab.setOnClickListener(this);
        borderTab.setOnClickListener(this);
        stickerTab.setOnClickListener(this);
        emojiTab.setOnClickListener(this);
        fragmentTab.setOnClickListener(this);
        // Any touch on the container reaches onTouch, which both deselects overlays and drags the
        // text field.
        container.setOnTouchListener(this);
    }

    /**
     * The image is released before the new instance starts, and the new instance starts before
     * this one finishes, with no transition so the swap is not seen. With editMode 1 the source
     * image is deleted. The saved file is deleted when isSaved is set or editMode is 1.
     */
    final void restartActivity() {
        clearImage();
        if (loadingDialog.isShowing()) dismissLoading();
        Intent intent = new Intent(this.getApplicationContext(), EditSnapActivity.class);
        this.startActivity(intent);
        this.overridePendingTransition(0, 0);
        if (editMode == 1) {
            FileHelper.deleteFromUri(getApplicationContext(), imageUri);
        }
        if (isSaved || editMode == 1) {
            FileHelper.deleteFile(getApplicationContext(), savedFilePath);
        }
        this.finish();
    }

    private void loadImage() {
        new LoadScreenBitmapTask(this).execute();
    }

    /**
     * Any failure, such as no drawable or a drawable that is not a BitmapDrawable, is swallowed
     * and leaves the view unchanged.
     */
    private void clearImage() {
        try {
            Bitmap bitmap = this.getImageBitmap();
            bitmap.recycle();
            imageView.setImageBitmap(null);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the view has no drawable or the drawable is not a BitmapDrawable, because
     * the cast failure is caught.
     */
    private Bitmap getImageBitmap() {
        Bitmap bitmap = null;
        try {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            bitmap = drawable.getBitmap();
        } catch (Exception e) {
        }
        return bitmap;
    }

    private LoadingDialog loadingDialog;

    /**
     * Exceptions are swallowed, so calling this when the dialog is not showing or not yet created
     * is harmless.
     */
    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the package is installed and its application is enabled;
     * NameNotFoundException leaves the result false.
     */
    final boolean isSnapchatInstalled() {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo("com.snapchat.android", PackageManager.GET_ACTIVITIES);
            installed = pm.getApplicationInfo("com.snapchat.android", 0 ).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    public Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        // The cache is copied so the returned bitmap stays valid after the cache is disabled on
        // the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Writes to a folder under the external storage root, creating it if needed; the file name
     * carries the current time in milliseconds to keep names distinct. It encodes as JPEG at
     * quality 100 and recycles the bitmap afterwards, so callers must not reuse it. On a write
     * failure the path is still scanned and returned.
     */
    public String saveBitmap(Bitmap btm) {
        File filepath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WriteSnap");
        if (!filepath.exists()) {
            filepath.mkdirs();
        }

        String fileName = "WriteSnap" + Calendar.getInstance().getTime().getTime() + ".jpg";
        File file = new File(filepath, fileName);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            btm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            btm.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        scanFile(file);
        return file.getAbsolutePath();
    }

    /**
     * The font list is rebuilt from resources on each open; item clicks go to
     * FontItemClickListener together with this dialog so it can be closed after a choice.
     */
    public void showFontDialog() {
        final Dialog fontDialog = new Dialog(this);
        fontDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        fontDialog.setContentView(R.layout.dialog_font);
        fontDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        fontNames = ResourceHelper.getFontFileNames(this);
        fontList = (ListView) fontDialog.findViewById(R.id.lvFont);
        fontAdapter = new FontAdapter(this, fontNames);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new FontItemClickListener(this, fontDialog));

        fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fontDialog.getWindow().getAttributes().windowAnimations =
                R.style.dialog_animation;
        fontDialog.getWindow().setGravity(Gravity.BOTTOM);
        fontDialog.show();
    }

    /**
     * Adapter position n uses filter type n - 1, e.g. position 3 uses the third type. The filter
     * always runs on currentBitmap, not on the displayed image, so choosing filters one after
     * another does not stack them. GPUImage writes the result to the pictures folder and hands it
     * to FilterCallback.
     */
    @Override
    public void onFilterSelected(int position) {
        // Position 0 is the original image without a filter
        if (position > 0) {
            GPUImage gpuImage = new GPUImage(this);
            gpuImage.setImage(currentBitmap);
            gpuImage.setFilter(FilterFactory.createFilter(this, FilterFactory.getFilterTypes().get(position - 1)));
            gpuImage.saveToPictures("Filter", "filter_thumb.png", new FilterCallback(this));
        } else {
            imageView.setImageBitmap(currentBitmap);
        }
    }

    @Override
    public void onColorChanged(int colorBarPosition, int alphaBarPosition, int color) { }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(editText, emojicon);
    }

    public void deleteFromMediaStore(String path) {
        this.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
    }

    /**
     * The bar fields are reassigned on every open, so the identity checks in onStopTrackingTouch
     * match the bars of the dialog now shown. The dialog is kept in a field so the font button can
     * close it.
     */
    public void showTextDialog() {
        textDialog = new Dialog(this);
        textDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.dialog_edit_text);
        textDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textSizeBar = (SeekBar) textDialog.findViewById(R.id.sbTextSize);
        emojiSizeBar = (SeekBar) textDialog.findViewById(R.id.sbEmojiSize);
        textColorSlider = (ColorSeekBar) textDialog.findViewById(R.id.colorSlider);
        fontButton = (Button) textDialog.findViewById(R.id.btnFontSnap);
        fontButton.setOnClickListener(this);
        emojiSizeBar.setOnSeekBarChangeListener(this);
        textSizeBar.setOnSeekBarChangeListener(this);
        textColorSlider.setOnColorChangeListener(new TextColorChangeListener(this));
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textDialog.getWindow().getAttributes().windowAnimations =
                R.style.dialog_animation;
        textDialog.getWindow().setGravity(Gravity.BOTTOM);
        textDialog.show();
    }

    @Override
    public void onStickerSelected(int resId) {
        addSticker(resId);
    }

    /**
     * Like the text dialog, this rebinds alphaBar, borderBar and rotateBar to the new dialog's
     * views each time it opens.
     */
    public void showBorderDialog() {
        final Dialog borderDialog = new Dialog(this);
        borderDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        borderDialog.setContentView(R.layout.dialog_edit_border);
        borderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alphaBar = (SeekBar) borderDialog.findViewById(R.id.sbAlpha);
        borderBar = (SeekBar) borderDialog.findViewById(R.id.sbBorder);
        rotateBar = (SeekBar) borderDialog.findViewById(R.id.sbRotate);
        borderColorSlider = (ColorSeekBar) borderDialog.findViewById(R.id.colorSliderBorder);
        alphaBar.setOnSeekBarChangeListener(this);
        borderBar.setOnSeekBarChangeListener(this);
        rotateBar.setOnSeekBarChangeListener(this);
        borderColorSlider.setOnColorChangeListener(new ColorPickListener(this));
        borderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        borderDialog.getWindow().getAttributes().windowAnimations =
                R.style.dialog_animation;
        borderDialog.getWindow().setGravity(Gravity.BOTTOM);
        borderDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first hides an open emoji panel and only leaves the screen when the panel is
        // already hidden.
        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference; fontButton stays null until the text dialog has been
        // shown once.
        if (view == textTab) {
            showTextDialog();
        } else if (view == borderTab) {
            showBorderDialog();
        } else if (view == stickerTab) {
            currentFragment = FilterFragment.newInstance();
            if (currentFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frContain, currentFragment);
                // Adding to the back stack lets back remove the fragment before it closes the
                // activity.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } else if (view == emojiTab) {
            if (emojiContainer.getVisibility() == View.VISIBLE) {
                emojiContainer.setVisibility(View.GONE);
            } else {
                emojiContainer.setVisibility(View.VISIBLE);
            }
        } else if (fontButton == view) {
            if (textDialog != null) textDialog.dismiss();
            showFontDialog();
        } else if (fragmentTab == view) {
            currentFragment = StickerFragment.newInstance();
            if (currentFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frContain, currentFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_snap_layout);

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        Toolbar toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        getSupportActionBar().setTitle("Snap Write");
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        stickers = new ArrayList<>();
        initViews();

        // Without extras no image is loaded. When extras exist, "photo_details" is required and a
        // missing "e1" gives editMode 0.
        if (getIntent().getExtras() != null) {
            editMode = getIntent().getExtras().getInt("e1");
            imagePath = ((ImageDetail) getIntent().getParcelableExtra("photo_details")).getPath();

            imageUri = Uri.fromFile(new File(imagePath));
            try {
                // loadImage only starts the background task, so this catch covers failures in
                // starting it, not in decoding.
                loadImage();
            } catch (Exception e) {
                ToastUtil.showToast(this.getApplicationContext(), R.string.error_img_not_found);
                restartActivity();
            }
        }
        loadingDialog = new LoadingDialog(this);
        // Installs the emoji picker fragment in frEmoji; its container's visibility is then
        // toggled by the emoji tab and by back.
        showEmojiPanel(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(editText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Edit mode is cleared on every overlay before the container is captured, so the capture
        // is taken with nothing in edit mode.
        if (selectedSticker != null) selectedSticker.setInEdit(false);
        if (selectedText != null) selectedText.setInEdit(false);
        if (item.getItemId() == R.id.share) {
            // The capture is taken synchronously on the UI thread; SaveImageTask then handles the
            // bitmap, and the boolean selects sharing (true) or just saving (false).
            Bitmap btm = captureView(container);
            SaveImageTask task = new SaveImageTask(this, btm, true);
            task.execute();
        } else if (item.getItemId() == R.id.save) {
            Bitmap btm = captureView(container);
            SaveImageTask task = new SaveImageTask(this, btm, false);
            task.execute();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the value is recorded here; it is applied when the user lets go of the bar.
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == alphaBar) {
            // Combine the chosen alpha with the RGB part of the stored background color
            int bg = BackgroundPrefs.getBackgroundColor(this);
            String alphaHex = ResourceHelper.toHexAlpha(progress);
            int color = Color.parseColor("#" + alphaHex + Integer.toHexString(bg).substring(2));
            editText.setBackgroundColor(color);
        } else if (seekBar == borderBar) {
            int min = screenWidth / 4;
            int max = screenWidth;
            float percent = progress / 100f;
            // Width runs linearly from a quarter of the screen to the full screen, e.g. a 1080 px
            // screen at progress 50 gives 270 + 810 * 0.5 = 675 px.
            int width = (int) ((max - min) * percent) + min;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editText.getLayoutParams();
            layoutParams.width = width;
            editText.setLayoutParams(layoutParams);
        } else if (seekBar == emojiSizeBar) {
            // Emoji size starts at 60 for progress 0 and rises one unit per step.
            int size = progress + 60;
            editText.setEmojiconSize(size);
        } else if (seekBar == rotateBar) {
            // Progress is treated as a percentage of a full turn, e.g. 25 gives 90 degrees.
            int degree = (int) ((progress / 100f) * 360);
            editText.setRotation(degree);
        } else if (seekBar == textSizeBar) {
            // Text size is in pixels and starts at 40 for progress 0, so the size ignores screen
            // density.
            int size = progress + 40;
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (selectedSticker != null) selectedSticker.setInEdit(false);
        if (selectedText != null) selectedText.setInEdit(false);
        // Touching the container clears edit mode on both overlays and works on the text field's
        // margins, not the touched view's.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editText.getLayoutParams();
        // Dragging moves the text field vertically only
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX is recorded, but the move case below only uses the Y offset.
                downX = motionEvent.getRawX() - layoutParams.leftMargin;
                downY = motionEvent.getRawY() - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // The top margin follows the finger at the grabbed offset, e.g. down at raw Y 500
                // with top margin 200 gives downY 300, and moving to 650 sets the margin to 350.
                int marginY = (int) (motionEvent.getRawY() - downY);
                layoutParams.topMargin = marginY;
                editText.setLayoutParams(layoutParams);
                container.invalidate();
                break;
        }
        // Every event is consumed, so the container keeps receiving the move events that follow
        // the down.
        return true;
    }
}
