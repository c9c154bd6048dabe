package android.app.wallpaper;

/**
 * A gap in the host, not the app's class: Robolectric 4.18.1's wallpaper shadow names this
 * Android 16 class, which the Android 15 jar lacks. Empty, so that setting a wallpaper runs.
 */
public class WallpaperDescription {
}
