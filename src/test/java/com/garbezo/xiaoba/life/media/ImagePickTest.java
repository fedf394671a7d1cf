/*
 * Tests the image picker against a fake device album. fillDeviceAlbum writes three PNG files into
 * the app's cache and records them in the static album list. It also registers MediaStoreProvider
 * under the media authority, whose query answers with one row per listed file. The album is
 * refilled before each test, and the tests rely on grid position n being album.get(n). The tests
 * set the picker up with initImagePicker, open the grid by route, tap thumbnails through
 * tapPicture and read the result intent that the grid or crop screen set. pickFromAlbum and
 * fillDeviceAlbum are public, so other screens' tests can pick a picture the same way.
 */
package com.garbezo.xiaoba.life.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.earning.EarningSteps;
import com.garbezo.xiaoba.life.imagepicker.ImagePicker;
import com.garbezo.xiaoba.life.imagepicker.R;
import com.garbezo.xiaoba.life.imagepicker.activity.ImageCropActivity;
import com.garbezo.xiaoba.life.imagepicker.activity.ImageGridActivity;
import com.garbezo.xiaoba.life.imagepicker.activity.ImagePreviewActivity;
import com.garbezo.xiaoba.life.imagepicker.bean.ImageItem;
import com.garbezo.xiaoba.life.imagepicker.util.ImagePickerUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Picking pictures from the device's album (several, within the limit; one, then cropped) and previewing them. */
@RunWith(LifeTestRunner.class)
public class ImagePickTest {

    static {
        AppDriver.server();
    }

    /** The device's pictures, newest first, as the media store lists them. */
    private static final List<File> album = new ArrayList<>();

    /** The device's media store: the rows of the album's pictures. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Uri, selection and order are ignored: every query gets all album files in list order,
         * with columns in the order of the projection the app asks for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly the requested projection, so the switch below must
            // fill every index of each row.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : album) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Images.Media.DISPLAY_NAME: row[i] = file.getName(); break;
                        case MediaStore.Images.Media.DATA: row[i] = file.getAbsolutePath(); break;
                        case MediaStore.Images.Media.SIZE: row[i] = file.length(); break;
                        // Fixed at 400 by 300, matching the bitmaps fillDeviceAlbum writes.
                        case MediaStore.Images.Media.WIDTH: row[i] = 400; break;
                        case MediaStore.Images.Media.HEIGHT: row[i] = 300; break;
                        case MediaStore.Images.Media.MIME_TYPE: row[i] = "image/png"; break;
                        // Any other column, such as a date column, gets the file's modification
                        // time in seconds; for example 5000 ms becomes 5.
                        default: row[i] = file.lastModified() / 1000;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored; the picker only reads the album.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void fresh() throws IOException {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        // Refilled before each test, so the album holds the same three files in the same order
        // whatever an earlier test did.
        fillDeviceAlbum();
    }

    /**
     * Puts three pictures (400 x 300) in the device's album, newest first, and lets the app read them; returns them.
     */
    public static List<File> fillDeviceAlbum() throws IOException {
        // Cleared first: the list is static and read by the provider, so refilling it without
        // clearing would double the rows.
        album.clear();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        // Added in this order, so album index 0 is IMG_0003, the name the newest-first comment
        // above puts at the top.
        for (String name : new String[]{"IMG_0003.png", "IMG_0002.png", "IMG_0001.png"}) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a real PNG, so the crop screen has actual pixels to decode.
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            album.add(file);
        }
        // Registered under the media authority, which MediaStore URIs use, so the picker's queries
        // reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Both storage permissions are granted, so the picker doesn't stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A copy is returned, so callers can't change the list the provider reads.
        return new ArrayList<>(album);
    }

    @Test
    public void picturesArePickedUpToTheLimitAndPreviewed() {
        AppDriver app = new AppDriver();
        app.launch();
        // These settings allow two pictures; the crop test's 200, 200 become the cropped item's
        // width and height.
        ImagePickerUtils.initImagePicker(false, 2, 0, 0);
        Bundle take = new Bundle();
        take.putBoolean(ImagePicker.EXTRA_TAKE_PICKERS, false);
        app.route("xblife://imagepicker/image/list", take);
        assertTrue(app.top() instanceof ImageGridActivity);
        ImageGridActivity grid = (ImageGridActivity) app.top();
        RecyclerView list = grid.findViewById(R.id.recycler);
        // The grid fills in asynchronously; three children means every row the provider returned
        // is bound.
        app.waitUntil("the album", () -> list.getChildCount() == 3);

        // Positions 1 then 0 fill the limit of 2. The tap at 2 is refused with the limit toast,
        // and the result keeps the order 1, 0.
        tapPicture(app, list, 1);
        tapPicture(app, list, 0);
        tapPicture(app, list, 2);
        assertEquals("最多选择2张图片", EarningSteps.toast());
        assertTrue(app.texts().contains("完成(2/2)"));

        app.tap("预览(2)");
        assertTrue(app.top() instanceof ImagePreviewActivity);
        assertTrue(app.texts().contains("1/2"));
        // The preview is finished directly, and follow() brings the grid back to the top before
        // its done button is tapped.
        app.top().finish();
        app.follow();

        app.tap("完成(2/2)");
        // The grid answers through its activity result, which the shadow holds as a code and an
        // intent.
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(grid).getResultCode());
        List<?> picked = (List<?>) shadowOf(grid).getResultIntent().getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        assertEquals(2, picked.size());
        // Tapped first, position 1 comes first: album.get(1), then album.get(0).
        assertEquals(album.get(1).getAbsolutePath(), ((ImageItem) picked.get(0)).path);
        assertEquals(album.get(0).getAbsolutePath(), ((ImageItem) picked.get(1)).path);
    }

    @Test
    public void aPictureIsCroppedToTheOutputSize() {
        AppDriver app = new AppDriver();
        app.launch();
        ImagePickerUtils.initImagePicker(true, 1, 200, 200);
        app.route("xblife://imagepicker/image/list", new Bundle());
        RecyclerView list = app.top().findViewById(R.id.recycler);
        app.waitUntil("the album", () -> list.getChildCount() == 3);

        // With this setup the tap opens the crop screen instead of only selecting.
        tapPicture(app, list, 2);
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof ImageCropActivity);
        ImageCropActivity crop = (ImageCropActivity) app.top();
        app.tap("完成");
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(crop).getResultCode());
        List<?> picked = (List<?>) shadowOf(crop).getResultIntent().getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        ImageItem cropped = (ImageItem) picked.get(0);
        // The cropped picture is a new file on disk, not the album's original; the message shows
        // its path on failure.
        assertTrue(cropped.path, new File(cropped.path).exists() && !cropped.path.equals(album.get(2).getAbsolutePath()));
        // The 400 x 300 source comes out at the configured 200 x 200.
        assertEquals(200, cropped.width);
        assertEquals(200, cropped.height);
    }

    /**
     * From a screen's add-picture pop-up: the album, its newest picture (or the pictures at the positions given) and
     * the grid's done button (its label), whose result goes back to the screen.
     */
    public static void pickFromAlbum(AppDriver app, android.app.Activity screen, String done, int... pictures) {
        // The add-picture pop-up is the latest popup window; the album option is tapped inside its
        // content view.
        app.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        android.app.Activity grid = app.top();
        RecyclerView list = grid.findViewById(R.id.recycler);
        // The grid shows the three-picture album fillDeviceAlbum sets up, so callers must have
        // filled it first.
        app.waitUntil("the album", () -> list.getChildCount() == 3);
        // With no positions, only 0, the newest, is tapped; for example, passing 2, 1 taps
        // position 2 and then 1.
        for (int picture : pictures.length == 0 ? new int[]{0} : pictures) {
            tapPicture(app, list, picture);
        }
        app.tap(done);
        // The grid's result code and intent are handed to the calling screen by hand, with the
        // grid's own intent as the request.
        shadowOf(screen).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        app.follow();
    }

    private static void tapPicture(AppDriver app, RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds a bound row, so the position must already be
        // laid out.
        app.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_thumb));
    }
}
