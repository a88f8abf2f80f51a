/*
 * Robolectric tests of the media tasks, FileHelper, the album adapter and the bitmap loader
 * against MediaStoreProvider. The provider is registered under the media authority and seeded
 * before each test with three photos in two folders and one video. Tasks report through callbacks
 * that append to results, and each test polls with until for the expected size before asserting,
 * since the work finishes off the calling thread.
 */
package com.talrimex.snapupload;

import static com.talrimex.snapupload.Media.photo;
import static com.talrimex.snapupload.Media.until;
import static com.talrimex.snapupload.Media.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talrimex.snapupload.adapter.AlbumAdapter;
import com.talrimex.snapupload.bitmap.SampledBitmapLoader;
import com.talrimex.snapupload.item.Collage;
import com.talrimex.snapupload.item.ImageDetail;
import com.talrimex.snapupload.item.VideoItem;
import com.talrimex.snapupload.media.MediaStoreProvider;
import com.talrimex.snapupload.task.AlbumPhotosTask;
import com.talrimex.snapupload.task.DeleteImagesTask;
import com.talrimex.snapupload.task.PhotoLoadTask;
import com.talrimex.snapupload.task.SelectedVideosTask;
import com.talrimex.snapupload.task.VideosLoadTask;
import com.talrimex.snapupload.toast.FileHelper;
import com.talrimex.snapupload.widget.CircleLoading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private Activity activity;
    private File older, newer, trip, clip;
    /**
     * Shared by every callback; its size tells a test that a task has called back.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // MediaStore Uris use the media authority, so this routes the activity's ContentResolver
        // queries and deletes to the test provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        activity = Robolectric.setupActivity(Activity.class);
        // Dates are seconds since the epoch: newer (1600000000) is the latest and older the
        // earliest, which fixes the Camera album's cover and its photo order.
        older = photo("Camera", "older.jpg", 40, 30, 1500000000L);
        newer = photo("Camera", "newer.jpg", 40, 30, 1600000000L);
        // A second folder gives a second album.
        trip = photo("Trips", "beach.jpg", 40, 30, 1550000000L);
        clip = video("Movies", "clip.mp4", 1550000000L);
    }

    /**
     * Counts every row at the Uri; after a delete, this shows that exactly one row went.
     */
    private int rows(Uri uri) {
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void albumsAreListedOnePerFolderWithCountAndNewestCover() throws Exception {
        CircleLoading loading = new CircleLoading(activity, null);
        new PhotoLoadTask(activity, loading, collages -> results.addAll(collages)).execute();
        // execute runs onPreExecute on the calling thread, so the spinner is already visible
        // before any result.
        assertEquals(View.VISIBLE, loading.getVisibility());
        until(() -> !results.isEmpty());
        assertEquals(View.GONE, loading.getVisibility());
        Collage camera = (Collage) results.get(0);
        Collage trips = (Collage) results.get(1);
        assertEquals(2, results.size());
        assertEquals("Camera", camera.getName());
        // Camera holds older and newer, so its count is 2 and its cover is newer, the later of the
        // two.
        assertEquals(2, camera.getCount());
        assertEquals(newer.getAbsolutePath(), camera.getCoverPath());
        assertEquals("Trips", trips.getTitle());
        assertEquals(1, trips.getCount());
    }

    @Test
    public void anAlbumsPhotosAreListedNewestFirst() throws Exception {
        new AlbumPhotosTask(activity, "Camera", null, photos -> results.addAll(photos)).execute();
        until(() -> !results.isEmpty());
        assertEquals(2, results.size());
        // Newest first: 1600000000 comes before 1500000000.
        assertEquals(newer.getAbsolutePath(), ((ImageDetail) results.get(0)).getPath());
        assertEquals(older.getAbsolutePath(), ((ImageDetail) results.get(1)).getPath());
    }

    @Test
    public void videosAreListedWithTheirIdsAndPaths() throws Exception {
        // A null spinner is skipped by both of VideosLoadTask's hooks.
        new VideosLoadTask(activity, null, videos -> results.addAll(videos)).execute();
        until(() -> !results.isEmpty());
        VideoItem item = (VideoItem) results.get(0);
        assertEquals(1, results.size());
        assertEquals(clip.getAbsolutePath(), item.getPath());
        // Rebuilding the content Uri from the id checks that the id and the path came from the
        // same row.
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.getId());
        assertEquals(clip.getAbsolutePath(), FileHelper.resolvePath(activity, uri));
    }

    @Test
    public void videoThumbnailsLoadByIdOnTheLoaderThread() throws Exception {
        ImageView thumb = new ImageView(activity);
        ProgressBar progress = new ProgressBar(activity);
        ImageLoader loader = new ImageLoader(activity);
        loader.load("7", activity, thumb, progress);
        // Completion is signalled by the progress bar going INVISIBLE.
        until(() -> progress.getVisibility() == View.INVISIBLE);
        assertTrue(loader.urlToBitmap.containsKey("7"));
        assertEquals(R.drawable.nophotos, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        // The loader thread must outlive the load.
        assertTrue(loader.loaderThread.isAlive());
    }

    @Test
    public void mediaLoaderHandsOverEveryPhotosPathAndDate() {
        // No wait follows this call, so loadCursor must hand over the cursor before it returns.
        new MediaLoader(activity).loadCursor(cursor -> {
            while (cursor.moveToNext()) {
                results.add(cursor.getString(cursor.getColumnIndex("_data")) + " "
                        + cursor.getLong(cursor.getColumnIndex("date_added")));
            }
        });
        // One entry for each photo row from setUp.
        assertEquals(3, results.size());
        assertTrue(results.contains(older.getAbsolutePath() + " 1500000000"));
        assertTrue(results.contains(trip.getAbsolutePath() + " 1550000000"));
    }

    @Test
    public void deletingPhotosAndVideosRemovesTheFilesAndTheirRows() throws Exception {
        ImageDetail photo = new ImageDetail();
        photo.setPath(older.getAbsolutePath());
        new DeleteImagesTask(activity, new ArrayList<>(Arrays.asList(photo)), photos -> results.addAll(photos)).execute();
        until(() -> results.size() == 1);
        assertFalse(older.exists());
        // Three photo rows less the deleted one leave two.
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));

        // The id 1 plays no part here, because SelectedVideosTask finds the row by its path.
        VideoItem item = new VideoItem(1, clip.getAbsolutePath());
        new SelectedVideosTask(activity, new ArrayList<>(Arrays.asList(item)), videos -> results.addAll(videos)).execute();
        until(() -> results.size() == 2);
        assertFalse(clip.exists());
        // clip was the only video row.
        assertEquals(0, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        // Each task hands back the items it was given, with the photo first.
        assertEquals(Arrays.asList(photo, item), results);
    }

    @Test
    public void theAlbumListFiltersBySearchAndComesBackWholeWhenCleared() {
        ArrayList<Collage> shown = new ArrayList<>(Arrays.asList(
                new Collage("Camera", 2, newer.getAbsolutePath()), new Collage("Trips", 1, trip.getAbsolutePath())));
        AlbumAdapter adapter = new AlbumAdapter(activity, shown);
        // TRI matches Trips but not Camera, so matching ignores case.
        adapter.filter("TRI");
        assertEquals(1, adapter.getCount());
        assertEquals("Trips", ((Collage) adapter.getItem(0)).getTitle());
        adapter.filter("x");
        assertEquals(0, adapter.getCount());
        // An empty query brings both albums back, so filtering must start from the full list
        // rather than from the last result.
        adapter.filter("");
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void aPhotoTakenSidewaysIsTurnedUpright() throws Exception {
        // Stored 80 wide and 40 high; the tag added below marks it as turned a quarter.
        File sideways = photo("Camera", "sideways.jpg", 80, 40, 1600000000L);
        ExifInterface exif = new ExifInterface(sideways.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Both photos are far smaller than 480 and 800, so the sizes show rotation rather than
        // scaling.
        Bitmap upright = new SampledBitmapLoader().loadScaledBitmap(activity, new int[]{480, 800}, sideways.getAbsolutePath());
        // A quarter turn swaps the sides, so 80 by 40 becomes 40 by 80.
        assertEquals(40, upright.getWidth());
        assertEquals(80, upright.getHeight());
        Bitmap plain = new SampledBitmapLoader().loadScaledBitmap(activity, new int[]{480, 800}, newer.getAbsolutePath());
        assertEquals(40, plain.getWidth());
    }

    @Test
    public void fileAndContentUrisResolveToTheirPaths() {
        // A file: Uri gives its path as it stands.
        assertEquals(trip.getAbsolutePath(), FileHelper.resolvePath(activity, Uri.fromFile(trip)));
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{trip.getAbsolutePath()}, null);
        cursor.moveToFirst();
        Uri content = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        cursor.close();
        assertEquals(trip.getAbsolutePath(), FileHelper.resolvePath(activity, content));
        // http is neither file nor content, so no path comes back.
        assertNull(FileHelper.resolvePath(activity, Uri.parse("http://example.com/a.jpg")));

        // Resolves the content Uri, then deletes the file and its image row.
        FileHelper.deleteFromUri(activity, content);
        assertFalse(trip.exists());
        // Three photo rows less trip leave two.
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}
