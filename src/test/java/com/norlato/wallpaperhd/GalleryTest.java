/*
 * Drives the gallery screen reynolds through its main actions with real bitmap pixels: loading the
 * packaged settings and thumbnails, previewing a selection, setting the wallpaper, saving the
 * image to Downloads, and sharing it through a content URI. Each action's result is checked by
 * colour, by file size or by the MediaStore row, and its message is checked through the text that
 * topeka shows. The usage counters "caller", "hertz" and "payas" in the preferences confirm that
 * each action was recorded. Tests that fake an older SDK_INT restore it in a finally block,
 * because the field is static and would carry over into later tests.
 */
package com.norlato.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * Colours of the top-left pixel of the first and third wallpapers, which the native graphics
     * mode lets the tests read.
     */
    private static final int WALL1 = Color.rgb(0xC6, 0x28, 0x28);
    private static final int WALL3 = Color.rgb(0x15, 0x65, 0xC0);

    /**
     * topeka takes its text from the "rafael" preference and not from the intent, so this returns
     * whatever the last action stored there.
     */
    private static String shownText(Intent intent) {
        topeka screen = Robolectric.buildActivity(topeka.class, intent).setup().get();
        RelativeLayout layout = (RelativeLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }

    /**
     * Allows a difference below 8 in each channel, because the saved image is decoded from the
     * written bytes and may not match the original pixel exactly.
     */
    private static void assertColour(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void startLoadsTheSettingsAndShowsTheGallery() {
        // A first start stores the packaged number "odbc" under "monitor", and the gallery has one
        // entry for each item in the carr array.
        reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
        assertEquals(Long.parseLong(Host.setting("odbc")), Host.prefs().getLong("monitor", 0));
        Gallery gallery = activity.findViewById(R.id.transfer);
        assertEquals(activity.getResources().getStringArray(R.array.carr).length, gallery.getAdapter().getCount());
        ImageView thumbnail = (ImageView) gallery.getAdapter().getView(3, null, gallery);
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void selectingAThumbnailShowsItsWallpaperAndANewerSelectionCancelsTheLast() {
        // Background work from AsyncTask waits in this executor until runAll, so the test can look
        // at the preview between selection and decode.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
        ImageView preview = activity.findViewById(R.id.eats);
        // Runs the work queued during setup, so that only the decode for the new selection is
        // left.
        background.runAll();
        activity.onItemSelected(activity.findViewById(R.id.transfer), null, 2, 2);
        Host.idle();
        // The preview is cleared as soon as a new position is selected and stays empty until the
        // decode has run.
        assertNull(preview.getDrawable());
        background.runAll();
        Host.idle();
        // Position 2 is the third wallpaper, so its top-left pixel is WALL3.
        assertEquals(WALL3, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void setWallpaperSetsTheSelectedImageAndShowsTheSetMessage() {
        reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
        // Nothing has been selected yet, so the wallpaper is the first image, WALL1, and the
        // message shown afterwards is the "bomb" setting.
        activity.findViewById(R.id.tube).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(WALL1, wallpaper.getPixel(0, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(topeka.class.getName(), next.getComponent().getClassName());
        assertEquals(Host.setting("bomb"), shownText(next));
        assertEquals(1, Host.prefs().getLong("caller", 0));
    }

    @Test
    public void saveInsertsTheImageIntoDownloadsThroughMediaStore() {
        reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The first row inserted into the primary external files table gets id 1, so the image the
        // save writes lands in this stream.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external_primary"), 1), written);
        activity.findViewById(R.id.derek).performClick();
        // The row's relative path is Downloads followed by the app's special string, which is how
        // the save works without a storage permission on current SDKs.
        assertEquals(Environment.DIRECTORY_DOWNLOADS + File.separator + activity.getString(R.string.special),
                resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] image = written.toByteArray();
        assertColour(WALL1, BitmapFactory.decodeByteArray(image, 0, image.length).getPixel(5, 5));
        // The shown message ends with the file name: "wall1", then the "mosaic" and "anchors"
        // settings.
        String name = "wall1" + Host.setting("mosaic") + Host.setting("anchors");
        assertEquals(Host.setting("pieces") + Host.setting("secs") + Host.setting("stimuli") + name,
                shownText(shadowOf(activity).getNextStartedActivity()));
        assertEquals(1, Host.prefs().getLong("hertz", 0));
    }

    /**
     * On older SDKs the file goes straight into public Downloads, named by the "secs" and
     * "stimuli" settings plus the same name used by the MediaStore save.
     */
    private static File savedFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Host.setting("secs")
                + Host.setting("stimuli") + "wall1" + Host.setting("mosaic") + Host.setting("anchors"));
    }

    @Test
    public void saveOnOlderApisAsksForPermissionThenWritesTheFileAnew() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Below 29 the save writes a file directly and first needs WRITE_EXTERNAL_STORAGE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
            activity.findViewById(R.id.derek).performClick();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            // Asking for the permission writes nothing; the file appears only once the result
            // comes back.
            assertFalse(savedFile().exists());
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            // Only the first result matters here; granting it writes the file.
            activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, 0, 0});
            // The saved length equals the raw resource's length, so the image is copied byte for
            // byte and not re-encoded.
            long size = activity.getResources().openRawResource(R.drawable.wall1).available();
            assertEquals(size, savedFile().length());
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Now that the permission is held, the save writes at once; the length staying the
            // same shows the file is overwritten, not appended to.
            activity.findViewById(R.id.derek).performClick();
            assertEquals(size, savedFile().length());
            assertEquals(2, Host.prefs().getLong("payas", 0));
            // At 22 permissions are granted at install time, so the save writes without asking and
            // "payas" goes up to 3.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
            savedFile().delete();
            activity.findViewById(R.id.derek).performClick();
            assertEquals(size, savedFile().length());
            assertEquals(3, Host.prefs().getLong("payas", 0));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void refusedStoragePermissionWritesNothing() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
            activity.findViewById(R.id.derek).performClick();
            String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            // With the first result denied, no file is written and "payas" stays at 0.
            activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
            assertFalse(savedFile().exists());
            assertEquals(0, Host.prefs().getLong("payas", 0));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void shareOpensAChooserWithTheImageFromTheFileProvider() {
        reynolds activity = Robolectric.buildActivity(reynolds.class).setup().get();
        // The share goes through a chooser that wraps a send intent, whose stream is a content URI
        // and not a file path.
        activity.findViewById(R.id.approval).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The MIME type starts with the "lovely" setting, and the same setting begins the name of
        // the cached copy.
        assertTrue(activity.getContentResolver().getType(image).startsWith(Host.setting("lovely") + "/"));
        // The image is copied to the "seconded" folder in the cache directory before it is shared,
        // and this copy is the one checked.
        File cached = new File(new File(activity.getCacheDir(), Host.setting("seconded")),
                Host.setting("lovely") + Host.setting("mosaic") + Host.setting("islander"));
        assertEquals(WALL1, BitmapFactory.decodeFile(cached.getPath()).getPixel(0, 0));
    }
}
