package android.app.wallpaper;

/**
 * Stand-in for a platform class of Android 16 (API 36) that the Android 15 runtime the tests run
 * on does not hold. Robolectric 4.18.1's WallpaperManager shadow names it in methods for API 36, and
 * loading the shadow's methods fails without it the first time the app reaches WallpaperManager
 * (the dark mode manager, at the Application's start). Nothing calls it.
 */
public final class WallpaperDescription {
}
