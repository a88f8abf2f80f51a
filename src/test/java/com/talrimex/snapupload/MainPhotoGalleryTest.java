/*
 * Exercises MainPhotoGallery's pages end to end under Robolectric: the photos grid, the videos
 * grid, the albums list and an open album's details. setUp registers MediaStoreProvider, writes
 * three JPEGs in two folders plus one video with fixed modification times, builds the activity and
 * waits for the first loads. Tests act through clicks and item taps, with click and tap idling the
 * main looper so posted work runs, and use until for results of background threads. They assert on
 * adapters, view visibility, started intents, toasts, dialogs, files on disk and the provider's
 * row counts.
 */
package com.talrimex.snapupload;

import static com.talrimex.snapupload.Media.photo;
import static com.talrimex.snapupload.Media.until;
import static com.talrimex.snapupload.Media.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.item.VideoItem;
import com.talrimex.snapupload.media.MediaStoreProvider;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainPhotoGalleryTest {
    /**
     * Kept so a test can drive the activity through its lifecycle again.
     */
    private ActivityController<MainPhotoGallery> controller;
    private MainPhotoGallery gallery;
    /**
     * newest and older are in Camera, oldest in Trips, clip in Movies; the times are seconds,
     * 1599998400 being noon UTC on 2020-09-13, 1596542400 noon on 2020-08-04 and 1563451200 noon
     * on 2019-07-18.
     */
    private File newest, older, oldest, clip;

    @Before
    public void setUp() throws Exception {
        // Must come before buildActivity, because the activity queries the provider during setup.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        newest = photo("Camera", "newest.jpg", 40, 30, 1599998400L);
        older = photo("Camera", "older.jpg", 40, 30, 1596542400L);
        oldest = photo("Trips", "oldest.jpg", 40, 30, 1563451200L);
        clip = video("Movies", "clip.mp4", 1596542400L);
        controller = Robolectric.buildActivity(MainPhotoGallery.class).setup();
        gallery = controller.get();
        // setup only starts the loading; both adapters being set shows the albums and videos pages
        // have finished their first load.
        until(() -> list(page(2), R.id.lvAlbum).getAdapter() != null && list(page(1), R.id.grVideo).getAdapter() != null);
    }

    /**
     * Index 3 stands for the open album's detail fragment, held in the static currentFragment; any
     * other index, or 3 with no album open, reads gallery.fragments.
     */
    private View page(int index) {
        Fragment fragment = MainPhotoGallery.currentFragment != null && index == 3
                ? MainPhotoGallery.currentFragment : gallery.fragments.get(index);
        return fragment.getView();
    }

    private static AdapterView<ListAdapter> list(View page, int id) {
        return (AdapterView<ListAdapter>) page.findViewById(id);
    }

    /**
     * Idling after the click runs whatever the click posted, so the next assertion sees its
     * effect.
     */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The photos page's adapter under its sticky headers. */
    private StickyGridHeadersBaseAdapter photos() {
        // The grid's own adapter interleaves header and filler positions; the wrapped adapter
        // indexes photos only, so index 0 is the first photo.
        return ((StickyGridHeadersBaseAdapterWrapper) list(page(0), R.id.gvPhoto).getAdapter()).getWrappedAdapter();
    }

    /** Taps the photo at the given index of the photos page, through the grid's headers and fillers. */
    private void tapPhoto(int index) {
        // Maps a photo index to a grid position by object identity with the wrapped adapter's
        // item, then clicks the first matching position; unlike tap, it does not idle the looper.
        GridView grid = (GridView) list(page(0), R.id.gvPhoto);
        Object photo = photos().getItem(index);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            if (grid.getAdapter().getItem(position) == photo) {
                grid.performItemClick(null, position, 0);
                return;
            }
        }
        throw new AssertionError("no such photo");
    }

    /**
     * Clicks with a null view and id 0, then idles the main looper.
     */
    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String path(int index) {
        return ((ImageDetail) photos().getItem(index)).getPath();
    }

    /**
     * answer is the id of the dialog button to press: tests use tvClose to decline and tvReply to
     * confirm. Either way the dialog must be closed afterwards.
     */
    private void answerDeleteQuestion(int answer) {
        click(gallery.getWindow().getDecorView(), R.id.tvMenuDelete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), answer);
        assertFalse(dialog.isShowing());
    }

    /**
     * The first row of the albums list is Camera, so the detail grid holds newest and older; the
     * grid is looked up before its adapter is set, and until polls that same view.
     */
    private AdapterView<ListAdapter> openTheCameraAlbum() throws InterruptedException {
        gallery.viewPager.setCurrentItem(2);
        tap(list(page(2), R.id.lvAlbum), 0);
        AdapterView<ListAdapter> grid = list(page(3), R.id.grAlbumDetails);
        until(() -> grid.getAdapter() != null);
        return grid;
    }

    /**
     * Counts rows through the content resolver, which reaches MediaStoreProvider, so deletions are
     * checked in the provider as well as on disk.
     */
    private int rows(Uri uri) {
        return gallery.getContentResolver().query(uri, null, null, null, null).getCount();
    }

    @Test
    public void thePhotosPageListsPhotosNewestFirstUnderStickyDateHeaders() {
        // Three photos with three distinct dates give three headers; header 0 is newest's date and
        // header 2 is oldest's.
        assertEquals(3, photos().getCount());
        assertEquals(newest.getAbsolutePath(), path(0));
        assertEquals(older.getAbsolutePath(), path(1));
        assertEquals(oldest.getAbsolutePath(), path(2));
        assertEquals(3, photos().getNumHeaders());
        assertEquals("2020 - 09 - 13", ((TextView) photos().getHeaderView(0, null, null)).getText());
        assertEquals("2019 - 07 - 18", ((TextView) photos().getHeaderView(2, null, null)).getText());
    }

    @Test
    public void theBackButtonShowsTheYearsAndAYearShowsItsDatesAgain() {
        // The years view groups by year: 2020 holds newest and older and 2019 holds oldest, giving
        // two headers in six columns.
        click(page(0), R.id.llBack);
        assertEquals("Years", text(page(0), R.id.tvTitlePhoto));
        assertEquals(2, photos().getNumHeaders());
        assertEquals("2020", ((TextView) photos().getHeaderView(0, null, null)).getText());
        assertEquals(6, ((GridView) list(page(0), R.id.gvPhoto)).getNumColumns());
        assertEquals(View.GONE, page(0).findViewById(R.id.llBack).getVisibility());
        // Index 2 is the 2019 photo; tapping any photo in the years view returns to the dates view
        // with all three date headers.
        tapPhoto(2);
        assertEquals("Collections", text(page(0), R.id.tvTitlePhoto));
        assertEquals(3, photos().getNumHeaders());
        assertEquals(View.VISIBLE, page(0).findViewById(R.id.llBack).getVisibility());
    }

    @Test
    public void selectModeMarksAndCountsPhotosShowsTheMenuAndCancelClearsIt() {
        // In select mode a tap toggles a photo: taps on 0 and 2 give a count of 2, and a second
        // tap on 2 drops it to 1.
        click(page(0), R.id.tvSelectPhoto);
        tapPhoto(0);
        tapPhoto(2);
        assertEquals("2 Photo selected", text(page(0), R.id.tvAlbumSelect));
        assertTrue(((ImageDetail) photos().getItem(2)).isSelected());
        assertEquals(View.VISIBLE, gallery.menuView.getVisibility());
        tapPhoto(2);
        assertEquals("1 Photo selected", text(page(0), R.id.tvAlbumSelect));
        // Cancel clears every selection, hides the menu and restores the title.
        click(page(0), R.id.tvCancel);
        assertFalse(((ImageDetail) photos().getItem(0)).isSelected());
        assertEquals(View.GONE, gallery.menuView.getVisibility());
        assertEquals("Collections", text(page(0), R.id.tvTitlePhoto));
    }

    @Test
    public void deleteAsksNoKeepsAndYesRemovesTheFilesAndTheGridsItems() {
        click(page(0), R.id.tvSelectPhoto);
        tapPhoto(1);
        // The first answer keeps the file; the second deletes it, after which oldest moves up to
        // index 1 and the provider lists two image rows.
        answerDeleteQuestion(R.id.tvClose);
        assertTrue(older.exists());
        answerDeleteQuestion(R.id.tvReply);
        assertFalse(older.exists());
        assertEquals(2, photos().getCount());
        assertEquals(oldest.getAbsolutePath(), path(1));
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void aPhotoOpensInTheEditorThroughTheAdPlacementAndAMissingOneSaysSo() {
        // Outside select mode a tap starts EditSnapActivity carrying the ImageDetail under
        // "photo_details".
        tapPhoto(1);
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditSnapActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), ((ImageDetail) edit.getParcelableExtra("photo_details")).getPath());
        // Only the file is removed; the grid still holds the item, so the tap reaches the
        // missing-file check and shows a toast instead of starting an activity.
        oldest.delete();
        tapPhoto(2);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals("This image not exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCameraButtonStartsTheCameraApp() {
        // A resolvable camera app is registered for ACTION_IMAGE_CAPTURE; the asserted intent
        // shows the activity launches that app's component with ACTION_MAIN rather than a capture
        // intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(gallery.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(page(0), R.id.imgCamera);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertEquals("com.example.camera.Camera", started.getComponent().getClassName());
    }

    @Test
    public void theVideosPageListsSelectsDeletesAndPlaysVideos() throws Exception {
        gallery.viewPager.setCurrentItem(1);
        AdapterView<ListAdapter> grid = list(page(1), R.id.grVideo);
        // Movies holds only clip, so the videos grid has one item.
        VideoItem item = (VideoItem) grid.getAdapter().getItem(0);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(clip.getAbsolutePath(), item.getPath());
        // the thumbnail is looked up by the video's id
        grid.getAdapter().getView(0, null, grid);
        // The adapter's thumbnailLoader caches bitmaps under the video id as a string, and the
        // load runs in the background, hence the wait.
        ImageLoader thumbnails = ReflectionHelpers.getField(grid.getAdapter(), "thumbnailLoader");
        until(() -> thumbnails.urlToBitmap.containsKey("" + item.getId()));

        tap(grid, 0);
        Intent play = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(Uri.fromFile(clip), play.getData());

        // After selecting and confirming the delete, the file, the grid item and the provider row
        // are all gone.
        click(page(1), R.id.tvSelectVideo);
        tap(grid, 0);
        assertEquals("1 Video selected", text(page(1), R.id.tvVideoSelect));
        assertEquals(View.VISIBLE, gallery.menuView.getVisibility());
        answerDeleteQuestion(R.id.tvReply);
        assertFalse(clip.exists());
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void theAlbumsPageListsFoldersAndSearchFiltersThem() throws Exception {
        gallery.viewPager.setCurrentItem(2);
        AdapterView<ListAdapter> albums = list(page(2), R.id.lvAlbum);
        // Two albums, Camera and Trips, are listed; Movies, holding only the video, is not.
        // Camera's count text is 2 for its two photos.
        assertEquals(2, albums.getAdapter().getCount());
        View camera = albums.getAdapter().getView(0, null, albums);
        assertEquals("Camera", text(camera, R.id.tvItemTitle));
        assertEquals("2", text(camera, R.id.tvItemCount));
        // The album thumbnail loads asynchronously, so the test waits for a drawable.
        until(() -> ((android.widget.ImageView) camera.findViewById(R.id.imgItemAlbum)).getDrawable() != null);

        click(page(2), R.id.imgSearch);
        ((EditText) page(2).findViewById(R.id.edSearchAlbum)).setText("TRIP");
        assertEquals(1, albums.getAdapter().getCount());
        click(page(2), R.id.tvSearchCancel);
        assertEquals(2, albums.getAdapter().getCount());
        assertEquals("Albums", text(page(2), R.id.tvTitleAlbum));
    }

    @Test
    public void anAlbumsPhotosSelectDeleteAndOpenInTheEditorAndBackReturns() throws Exception {
        AdapterView<ListAdapter> grid = openTheCameraAlbum();
        // The open album is a fragment added on top of the pager, reachable only through
        // currentFragment.
        assertTrue(MainPhotoGallery.currentFragment.isAdded());
        assertEquals("Camera", text(page(3), R.id.tvTitleAlbumDetail));
        assertEquals(2, grid.getAdapter().getCount());

        click(page(3), R.id.tvSelectAlbumDetail);
        // Index 0 is newest, so confirming the delete removes newest and keeps older.
        tap(grid, 0);
        assertEquals("1 Photo selected", text(page(3), R.id.tvAlbumSelect));
        assertEquals(View.VISIBLE, gallery.menuView.getVisibility());
        answerDeleteQuestion(R.id.tvReply);
        assertFalse(newest.exists());
        assertTrue(older.exists());
        assertEquals(1, grid.getAdapter().getCount());

        // Leaving select mode makes the next tap open older, now at index 0, in the editor.
        click(page(3), R.id.tvCancel);
        tap(grid, 0);
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditSnapActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), ((ImageDetail) edit.getParcelableExtra("photo_details")).getPath());

        // Back closes the album, clearing currentFragment and emptying the frContain container.
        click(page(3), R.id.llBack);
        assertNull(MainPhotoGallery.currentFragment);
        assertEquals(0, ((android.view.ViewGroup) gallery.findViewById(R.id.frContain)).getChildCount());
    }

    @Test
    public void reloadingAnAlbumShowsItsNewPhotos() throws Exception {
        AdapterView<ListAdapter> grid = openTheCameraAlbum();
        // A photo added while the album is open appears only after loadAlbumPhotos reloads it,
        // taking the count from 2 to 3.
        photo("Camera", "later.jpg", 40, 30, 1600000000L);
        ((com.talrimex.snapupload.fragment.AlbumDetailFragment) MainPhotoGallery.currentFragment).loadAlbumPhotos();
        until(() -> grid.getAdapter().getCount() == 3);
    }

    @Test
    public void theMenuOpensTheSelectedPhotosFullScreenToSwipeShareAndDelete() {
        click(page(0), R.id.tvSelectPhoto);
        tapPhoto(0);
        tapPhoto(1);
        // Opening the selection starts DetailPhotoGallery; Robolectric does not launch it, so the
        // test builds it from the captured intent.
        click(gallery.getWindow().getDecorView(), R.id.tvMenuOpen);
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(DetailPhotoGallery.class.getName(), open.getComponent().getClassName());
        DetailPhotoGallery detail = Robolectric.buildActivity(DetailPhotoGallery.class, open).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The counter is 1-based over the two selected photos; page 1 is older.
        assertEquals("1/2", text(screen, R.id.tvNumberPhoto));
        detail.pager.setCurrentItem(1);
        assertEquals("2/2", text(screen, R.id.tvNumberPhoto));

        click(screen, R.id.imgShare);
        // Share starts a chooser that wraps an ACTION_SEND carrying the current photo's file Uri.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(older), send.getParcelableExtra(Intent.EXTRA_STREAM));

        click(screen, R.id.imgDelete);
        // Declining keeps the file; confirming deletes it, leaving one page with the counter at
        // 1/1 and two image rows in the provider.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvClose);
        assertTrue(older.exists());
        click(screen, R.id.imgDelete);
        Dialog question = ShadowDialog.getLatestDialog();
        click(question.getWindow().getDecorView(), R.id.tvReply);
        assertFalse(question.isShowing());
        assertFalse(older.exists());
        assertEquals(1, detail.adapter.getCount());
        assertEquals("1/1", text(screen, R.id.tvNumberPhoto));
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void backAsksTheExitQuestionAndConfirmingRecordsItAndCloses() {
        // Back only asks; the activity finishes once the confirm button is pressed, which also
        // stores check=1 in the "snap_photo" preferences.
        gallery.onBackPressed();
        SweetAlertDialog question = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", question.getContentText());
        assertFalse(gallery.isFinishing());
        question.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(1, gallery.getSharedPreferences("snap_photo", 0).getInt("check", 0));
    }

    @Test
    public void theFragmentsBackgroundDeletesRemoveTheFilesAndRefreshTheirPages() throws Exception {
        click(page(0), R.id.tvSelectPhoto);
        tapPhoto(2);
        ((com.talrimex.snapupload.fragment.PhotoFragment) gallery.fragments.get(0)).startDeleteTask();
        until(() -> photos().getCount() == 2);
        assertFalse(oldest.exists());

        gallery.viewPager.setCurrentItem(1);
        // Idling lets the page-change handling run before the videos page is used.
        shadowOf(Looper.getMainLooper()).idle();
        click(page(1), R.id.tvSelectVideo);
        tap(list(page(1), R.id.grVideo), 0);
        ((com.talrimex.snapupload.fragment.VideoFragment) gallery.fragments.get(1)).processSelectedVideos();
        until(() -> list(page(1), R.id.grVideo).getAdapter().getCount() == 0);
        assertFalse(clip.exists());

        AdapterView<ListAdapter> grid = openTheCameraAlbum();
        click(page(3), R.id.tvSelectAlbumDetail);
        tap(grid, 0);
        tap(grid, 1);
        ((com.talrimex.snapupload.fragment.AlbumDetailFragment) MainPhotoGallery.currentFragment).processSelectedPhotos();
        // the emptied album closes
        until(() -> MainPhotoGallery.currentFragment == null);
        assertFalse(newest.exists());
        assertFalse(older.exists());
    }

    @Test
    public void changingPagesClearsTheOtherPagesSelection() {
        click(page(0), R.id.tvSelectPhoto);
        tapPhoto(0);
        // Moving to another page clears the selection on the page left behind: the photo is
        // unselected and the menu hidden, and likewise the selected video and the Videos title on
        // the way back.
        gallery.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((ImageDetail) photos().getItem(0)).isSelected());
        assertEquals(View.GONE, gallery.menuView.getVisibility());
        click(page(1), R.id.tvSelectVideo);
        tap(list(page(1), R.id.grVideo), 0);
        gallery.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((VideoItem) list(page(1), R.id.grVideo).getAdapter().getItem(0)).isSelected());
        assertEquals("Videos", text(page(1), R.id.tvTitleVideo));
    }

    @Test
    public void comingBackToTheGalleryReloadsPhotosAndAlbums() throws Exception {
        // A photo in the new Party folder shows up only after the activity restarts, giving three
        // albums and four photos.
        photo("Party", "new.jpg", 40, 30, 1600000000L);
        controller.pause().stop().restart().start().resume();
        until(() -> list(page(2), R.id.lvAlbum).getAdapter().getCount() == 3);
        assertEquals(4, photos().getCount());
    }
}
