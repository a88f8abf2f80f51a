/*
 * Robolectric tests of the photo editor. Each test starts the editor with a generated photo in the
 * photo_details extra and waits until the photo shows. It then works the tabs, dialogs, stickers,
 * filters, text drag and menu, and checks views, stored preferences, saved files, broadcasts,
 * toasts and started activities. Helpers open a tab and flush the main looper so its dialog shows,
 * set a seek bar and report the end of the drag, synthesise touches, and gather every view of a
 * type under a root.
 */
package com.talrimex.snapupload;

import static com.talrimex.snapupload.Media.photo;
import static com.talrimex.snapupload.Media.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.talrimex.snapupload.filter.FilterFactory;
import com.talrimex.snapupload.filter.FilterType;
import com.talrimex.snapupload.filter.ResourceHelper;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.widget.EditableItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EditSnapActivityTest {
    /**
     * Set by start and read by the polling lambdas.
     */
    private EditSnapActivity activity;

    /** Starts the editor as the gallery does, on a photo of the given path, and waits for it to show. */
    private EditSnapActivity start(String path) throws Exception {
        ImageDetail detail = new ImageDetail();
        detail.setPath(path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSnapActivity.class)
                .putExtra("photo_details", detail);
        // setup drives create, start and resume, so the activity is on screen when this returns.
        activity = Robolectric.buildActivity(EditSnapActivity.class, intent).setup().get();
        return activity;
    }

    private EditSnapActivity startOnPhoto() throws Exception {
        // A 200 by 100 photo, twice as wide as it is high, which the scaling checks rely on.
        start(photo("Camera", "photo.jpg", 200, 100, 1600000000L).getAbsolutePath());
        // Nothing is tested until the image view has a drawable.
        until(() -> activity.imageView.getDrawable() != null);
        return activity;
    }

    private Dialog tab(int id) {
        activity.findViewById(id).performClick();
        // Runs the work posted by the click, so the tab's dialog is showing before it is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so it is called here as a finished drag
        // would call it.
        activity.onStopTrackingTouch(bar);
    }

    private static void touch(View view, int action, float x, float y) {
        // Both times are 0. obtain takes the event from a pool, hence the recycle once it has been
        // dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * There is one MOVE between DOWN and UP, so EditableItemView applies the whole move at once,
     * measured from the DOWN point.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Parents come before children, depth first, so get(0) is the first match in that order.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    @Test
    public void thePhotoIsShownScaledToTheScreensWidth() throws Exception {
        startOnPhoto();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, activity.imageView.getLayoutParams().width);
        // The width fills the screen and the height keeps the 2:1 shape: at 480 px wide, the 200
        // by 100 photo gets 240 px of height.
        assertEquals(width / 2, activity.imageView.getLayoutParams().height);
        // The bitmap itself is rescaled to the screen width, not only the view.
        assertEquals(width, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void theTextDialogSetsSizesColourAndFont() throws Exception {
        startOnPhoto();
        // ll1 opens the text dialog, which holds the size bars and the colour slider.
        Dialog dialog = tab(R.id.ll1);
        slide((SeekBar) dialog.findViewById(R.id.sbTextSize), 20);
        // Progress 20 must give a text size of 60 px.
        assertEquals(60f, activity.editText.getTextSize(), 0f);
        slide((SeekBar) dialog.findViewById(R.id.sbEmojiSize), 10);
        // The emoji size is kept in the library view's private field mEmojiconSize and read here
        // by reflection; progress 10 must give 70.
        assertEquals(70, (int) ReflectionHelpers.getField(activity.editText, "mEmojiconSize"));
        ((SeekBar) dialog.findViewById(R.id.colorSlider)).setProgress(120);
        // No onStopTrackingTouch call here: the colour slider must act on the progress change
        // itself, with position 120 giving pure green.
        assertEquals(Color.GREEN, activity.editText.getCurrentTextColor());

        Typeface before = activity.editText.getTypeface();
        // The font button closes the text dialog and opens a font list dialog.
        dialog.findViewById(R.id.btnFontSnap).performClick();
        assertFalse(dialog.isShowing());
        Dialog fonts = ShadowDialog.getLatestDialog();
        ListView list = (ListView) fonts.findViewById(R.id.lvFont);
        // Sixteen fonts are offered.
        assertEquals(16, list.getAdapter().getCount());
        // Picking the third font must set a new typeface and close the list.
        list.performItemClick(null, 2, 0);
        assertNotSame(before, activity.editText.getTypeface());
        assertNotNull(activity.editText.getTypeface());
        assertFalse(fonts.isShowing());
    }

    @Test
    public void theBorderDialogSetsAlphaWidthRotationAndColour() throws Exception {
        startOnPhoto();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // ll2 opens the border dialog.
        Dialog dialog = tab(R.id.ll2);
        slide((SeekBar) dialog.findViewById(R.id.sbAlpha), 50);
        // Alpha progress 50 gives 0x80, which is 128: half of 255, rounded up from 127.5, with
        // black colour bits.
        assertEquals(0x80000000, ((ColorDrawable) activity.editText.getBackground()).getColor());
        slide((SeekBar) dialog.findViewById(R.id.sbBorder), 50);
        // Border 50 must put the width halfway between a quarter of the screen and the whole of
        // it, w/4 + (w - w/4)/2, so at w = 480 it is 120 + 180 = 300.
        assertEquals((width - width / 4) / 2 + width / 4, activity.editText.getLayoutParams().width);
        slide((SeekBar) dialog.findViewById(R.id.sbRotate), 25);
        // Rotate progress 25 must turn the text by 90 degrees.
        assertEquals(90f, activity.editText.getRotation(), 0f);
        ((SeekBar) dialog.findViewById(R.id.colorSliderBorder)).setProgress(240);
        // Again there is no stop call: position 240 must store opaque blue in the snap_photo
        // preferences as bg_color.
        assertEquals(Color.BLUE, activity.getSharedPreferences("snap_photo", 0).getInt("bg_color", 0));
        // The background takes the blue at alpha 0xCC, not the 0x80 set before.
        assertEquals(0xCC0000FF, ((ColorDrawable) activity.editText.getBackground()).getColor());
        // the alpha bar keeps the stored colour
        slide((SeekBar) dialog.findViewById(R.id.sbAlpha), 100);
        // Alpha 100 gives 0xFF over the stored blue.
        assertEquals(0xFF0000FF, ((ColorDrawable) activity.editText.getBackground()).getColor());
    }

    @Test
    public void theEmojiPanelTypesAndDeletesEmoji() throws Exception {
        startOnPhoto();
        // frEmoji is the panel that ll4 toggles.
        View panel = activity.findViewById(R.id.frEmoji);
        tab(R.id.ll4);
        assertEquals(View.VISIBLE, panel.getVisibility());
        GridView emoji = null;
        // Of the grids in the panel, the last one that has items is used as the emoji grid.
        for (GridView grid : find(panel, GridView.class, new ArrayList<GridView>())) {
            if (grid.getAdapter() != null && grid.getAdapter().getCount() > 0) emoji = grid;
        }
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        // Length counts UTF-16 units, so 2 fits one emoji stored as a surrogate pair.
        assertEquals(2, activity.editText.getText().length());
        View backspace = panel.findViewById(com.rockerhieu.emojicon.R.id.emojis_backspace);
        // Backspace is driven by touch down and up, not by a click.
        touch(backspace, MotionEvent.ACTION_DOWN, 1, 1);
        touch(backspace, MotionEvent.ACTION_UP, 1, 1);
        // One press removes both units of the emoji.
        assertEquals(0, activity.editText.getText().length());
        tab(R.id.ll4);
        // A second tap on ll4 hides the panel.
        assertEquals(View.GONE, panel.getVisibility());
        tab(R.id.ll4);
        // With the panel shown again, back must hide it instead of leaving the editor.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStickerFromTheGridIsSelectedMovedAndRemoved() throws Exception {
        startOnPhoto();
        tab(R.id.ll5);
        GridView grid = (GridView) activity.findViewById(R.id.grSticker);
        // Fifty-two stickers are offered.
        assertEquals(52, grid.getAdapter().getCount());
        // Picking one closes the grid, which removes it from the tree, and adds a selected sticker
        // to the container.
        grid.performItemClick(null, 3, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, activity.findViewById(R.id.grSticker));
        EditableItemView sticker = (EditableItemView) activity.stickers.get(0);
        assertSame(sticker, activity.selectedSticker);
        assertSame(activity.container, sticker.getParent());

        // The sticker starts centred by onSizeChanged, so with a 120 px bitmap its top left is at
        // (size - 120) / 2 on each axis.
        float left = (sticker.getWidth() - 120) / 2f, top = (sticker.getHeight() - 120) / 2f;
        // The DOWN lands on the bitmap's centre, so this is a drag by (30, 20).
        drag(sticker, left + 60, top + 60, left + 90, top + 80);
        // The delete handle has moved to (left + 30, top + 20). That is hypot(30, 20) ≈ 36 away,
        // beyond 1.5 × 16 = 24 at the default density, and the spot is off the bitmap, so nothing
        // happens.
        touch(sticker, MotionEvent.ACTION_DOWN, left, top);
        assertSame(activity.container, sticker.getParent());
        // A DOWN on the moved handle calls removeItem, and the sticker leaves both the container
        // and the list.
        touch(sticker, MotionEvent.ACTION_DOWN, left + 30, top + 20);
        assertEquals(null, sticker.getParent());
        assertTrue(activity.stickers.isEmpty());
    }

    @Test
    public void theCornerHandleScalesAndRotatesASticker() throws Exception {
        startOnPhoto();
        tab(R.id.ll5);
        ((GridView) activity.findViewById(R.id.grSticker)).performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditableItemView sticker = (EditableItemView) activity.stickers.get(0);
        // The bitmap is centred, so the view's centre is also the sticker's. The first DOWN at
        // +60, +60 hits the bottom-right handle of a 120 px bitmap. After doubling, that handle
        // sits at +120, +120, and moving it from 45 to 135 degrees about the centre turns the
        // sticker 90 degrees.
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        // twice as far from the centre: twice the size
        drag(sticker, cx + 60, cy + 60, cx + 120, cy + 120);
        // a quarter turn about the centre: the delete handle goes from top left to top right
        drag(sticker, cx + 120, cy + 120, cx - 120, cy + 120);
        // The quarter turn has brought the former bottom-left corner here; it has no handle, so
        // the sticker stays.
        touch(sticker, MotionEvent.ACTION_DOWN, cx - 120, cy - 120);
        assertSame(activity.container, sticker.getParent());
        // The delete handle now sits at the top right, so this touch removes the sticker.
        touch(sticker, MotionEvent.ACTION_DOWN, cx + 120, cy - 120);
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void touchingAStickerBringsItToTheEndOfTheList() throws Exception {
        startOnPhoto();
        // Adds the first two grid stickers, in that order.
        for (int i = 0; i < 2; i++) {
            tab(R.id.ll5);
            ((GridView) activity.findViewById(R.id.grSticker)).performItemClick(null, i, 0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        EditableItemView first = (EditableItemView) activity.stickers.get(0);
        EditableItemView second = (EditableItemView) activity.stickers.get(1);
        float cx = first.getWidth() / 2f, cy = first.getHeight() / 2f;
        // A DOWN at the centre lands on the bitmap, so the sticker is selected and brought to the
        // front, which moves it to the end of the list.
        touch(first, MotionEvent.ACTION_DOWN, cx, cy);
        assertSame(first, activity.stickers.get(1));
        assertSame(second, activity.stickers.get(0));
        assertSame(first, activity.selectedSticker);
        // outside the sticker the touch is left to the views below it
        assertFalse(first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theFilterStripShowsTheOriginAndHandsFiltersToGpuImage() throws Exception {
        startOnPhoto();
        BitmapDrawable original = (BitmapDrawable) activity.imageView.getDrawable();
        // ll3 shows the filter strip llFilter.
        tab(R.id.ll3);
        View strip = activity.findViewById(R.id.llFilter);
        // the labels take the size_filter dimension as it stands, at any density
        TextView label = find(strip, TextView.class, new ArrayList<TextView>()).get(0);
        // getDimension already returns pixels. Reading that value as sp again would double it at
        // xhdpi, which the density of 2 here would expose.
        assertEquals(activity.getResources().getDimension(R.dimen.size_filter), label.getTextSize(), 0f);
        // Clearing the image makes the restore visible.
        activity.imageView.setImageBitmap(null);
        // View id 0 is the strip's first entry, the unfiltered photo, and it must restore the very
        // same bitmap object.
        strip.findViewById(0).performClick();
        assertSame(original.getBitmap(), ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
        try {
            // Id 7 is a filter. GPUImage requires OpenGL ES 2.0, which is absent here, so its
            // exception shows the filter was passed on.
            strip.findViewById(7).performClick();
            throw new AssertionError("the filter did not reach GPUImage");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("OpenGL ES 2.0"));
        }
    }

    @Test
    public void everyFilterIsBuiltAndLabelledInTheStripsOrder() {
        List<FilterType> types = FilterFactory.getFilterTypes();
        List<String> labels = ResourceHelper.getEffectNames();
        // The first label names the unfiltered entry, so label i + 1 names filter type i.
        assertEquals(labels.size(), types.size() + 1);
        // One icon for each label.
        assertEquals(labels.size(), ResourceHelper.getEffectIconIds(RuntimeEnvironment.getApplication()).size());
        for (FilterType type : types) {
            // Every type must build a filter.
            assertNotNull(FilterFactory.createFilter(RuntimeEnvironment.getApplication(), type));
        }
        assertEquals("Contrast", labels.get(types.indexOf(FilterType.CONTRAST) + 1));
        assertEquals("ToneCurve", labels.get(types.indexOf(FilterType.TONE_CURVE) + 1));
        assertEquals("Sepia", labels.get(types.indexOf(FilterType.SEPIA) + 1));
        // Inkwell gives a pure red the same weight in each channel, as the shader reads its matrix: grey
        float[] inkwell = ReflectionHelpers.getField(
                FilterFactory.createFilter(RuntimeEnvironment.getApplication(), FilterType.I_INKWELL), "mColorMatrix");
        assertEquals(inkwell[0], inkwell[4], 0f);
        assertEquals(inkwell[0], inkwell[8], 0f);
    }

    /**
     * Native graphics, so decoded bitmaps and drawn drawables hold real pixels to compare.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyStickerAndFilterIconShowsAndDiffersFromTheOthers() {
        Context context = RuntimeEnvironment.getApplication();
        List<Bitmap> stickers = new ArrayList<>();
        for (int id : ResourceHelper.getStickerIds(context)) {
            // decoded as the sticker view decodes it
            Bitmap sticker = BitmapFactory.decodeResource(context.getResources(), id);
            assertEquals(255, Color.alpha(sticker.getPixel(60, 60)));
            // sameAs compares size, config and pixels, so no two stickers may be identical.
            for (Bitmap other : stickers) assertFalse(sticker.sameAs(other));
            stickers.add(sticker);
        }
        Set<Integer> colours = new HashSet<>();
        for (int id : ResourceHelper.getEffectIconIds(context)) {
            // Each icon is drawn at 10 by 10 and its centre pixel is sampled.
            Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            Drawable drawable = context.getResources().getDrawable(id);
            drawable.setBounds(0, 0, 10, 10);
            drawable.draw(new Canvas(icon));
            assertEquals(255, Color.alpha(icon.getPixel(5, 5)));
            // Set.add returns false on a repeat, so each centre colour must be new.
            assertTrue(colours.add(icon.getPixel(5, 5)));
        }
    }

    @Test
    public void draggingMovesTheTextUpAndDown() throws Exception {
        startOnPhoto();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.editText.getLayoutParams();
        int top = params.topMargin;
        // A move of (80, 50) must lower the text by 50 and leave its left margin at 0, so only
        // vertical movement counts.
        activity.onTouch(activity.container, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        activity.onTouch(activity.container, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 350, 0));
        assertEquals(top + 50, ((FrameLayout.LayoutParams) activity.editText.getLayoutParams()).topMargin);
        assertEquals(0, ((FrameLayout.LayoutParams) activity.editText.getLayoutParams()).leftMargin);
    }

    @Test
    public void saveWritesTheEditedPhotoAndSaysWhere() throws Exception {
        startOnPhoto();
        // Runs the activity's menu handler for save.
        shadowOf(activity).clickMenuItem(R.id.save);
        until(() -> ShadowToast.getLatestToast() != null);
        // The file lands in WriteSnap on external storage and is the only file there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "WriteSnap").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("WriteSnap\\d+\\.jpg"));
        assertTrue(saved[0].length() > 0);
        assertEquals("Save completed into " + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The first broadcast asks the media scanner to index the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        // Saving closes the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSavesAndOffersTheChooserWarningWithoutSnapchat() throws Exception {
        startOnPhoto();
        shadowOf(activity).clickMenuItem(R.id.share);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared stream is a file: Uri into WriteSnap, so the photo is saved before it is
        // shared.
        File saved = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("WriteSnap", saved.getParentFile().getName());
        assertTrue(saved.exists());
        // The target app is not installed here, so the warning shows and the editor stays open.
        assertEquals("Your phone is not installed Snapchat", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theToolbarsBackArrowLeaves() throws Exception {
        startOnPhoto();
        // The toolbar's first ImageButton is its back arrow.
        find(activity.findViewById(R.id.anim_toolbar), ImageButton.class, new ArrayList<ImageButton>()).get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoThatCantBeReadShowsTheErrorAndRestarts() throws Exception {
        // A path with no file behind it.
        start(new File(Environment.getExternalStorageDirectory(), "gone.jpg").getAbsolutePath());
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast());
        // The editor relaunches itself and finishes.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditSnapActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the restarted editor carries no photo and opens empty
        EditSnapActivity restarted = Robolectric.buildActivity(EditSnapActivity.class, restart).setup().get();
        assertNull(restarted.imageView.getDrawable());
        assertFalse(restarted.isFinishing());
    }

    @Test
    public void lowAlphaPercentagesArePaddedToTwoHexDigits() {
        // 0x0D is 13, which is 5% of 255 (12.75) rounded; the padding keeps it from reading D.
        assertEquals("0D", ResourceHelper.toHexAlpha(5));
    }
}
