/*
 * A Runnable whose mode picks one of several wallpaper and widget jobs. Mode 0 hands a mode 1 task
 * to a new one-thread pool, and mode 1 writes the app's profile through ProfileInstaller. Mode 2
 * asks WallpaperColorManager to update colors, and mode 3 refreshes all widgets. Any other mode
 * decides whether the wallpaper counts as white, stores that in
 * WallpaperColorManager.isWhiteWallpaper, and refreshes widgets only when the stored value
 * changes.
 */
package app.device;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import common.LogUtil;

import logging.AppLog;

import app.selloff.DeviceUtils;

import app.util.CommonUtils;

import app.bluetooth2.WallpaperColorManager;

import widget.update.WidgetUtils;

public final class WallpaperColorTask implements Runnable {
    public final int mode;
    public final Context context;

    public WallpaperColorTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        WallpaperColorManager stateInstance = WallpaperColorManager.instance;
        switch(this.mode) {
            // With zero core threads and zero keep-alive, the pool starts one worker for the task
            // and lets it end once idle. The profile write therefore runs off the calling thread.
            case 0:
                (new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())).execute(new WallpaperColorTask(this.context, 1));
                break;
            case 1:
                ProfileInstaller.writeProfile(this.context);
                break;
            case 2:
                CommonUtils.checkParameterNotNull(this.context, "$context");
                stateInstance.updateColors(this.context);
                break;
            case 3: {
                CommonUtils.checkParameterNotNull(this.context, "$context");
                WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                WidgetUtils.updateAllWidgets(this.context);
                break;
            }
            default: {
                CommonUtils.checkParameterNotNull(this.context, "$context");
                // Starts as false. Every path that cannot decide either keeps false or falls back
                // to the stored flag.
                boolean white = false;
                // Vendor platforms read the system setting need_dark_font, where 1 means white. A
                // missing setting is logged and leaves the value false.
                if (DeviceUtils.isVendorPlatform()) {
                    try {
                        white = Settings.System.getInt(this.context.getContentResolver(), "need_dark_font") == 1;
                    } catch (Settings.SettingNotFoundException e) {
                        AppLog.log("Piano_WallpaperColorManager", "SettingNotFoundException : " + e);
                    }
                } else {
                    try {
                        // The wallpaper is read only when g_2.e returns true for
                        // READ_EXTERNAL_STORAGE. Otherwise the value stays false.
                        if (androidx.glance.appwidget.protobuf.g_2.e(this.context, "android.permission.READ_EXTERNAL_STORAGE")) {
                            Drawable drawable = WallpaperManager.getInstance(this.context).getDrawable();
                            if (drawable != null) {
                                // A wallpaper that is not a BitmapDrawable throws
                                // ClassCastException here, and the catch below falls back to the
                                // stored flag.
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                Rect[] regions = new Rect[]{new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())};
                                // A single region covers the whole bitmap. For example, saturation
                                // 0.2 with brightness 0.95 counts as white, while brightness 0.85
                                // does not.
                                float[] hsv = WallpaperColorManager.averageHsvColor(bitmap, regions);
                                if (hsv != null) {
                                    // Low saturation and high brightness count as a white wallpaper.
                                    white = hsv[1] < 0.3 && hsv[2] > 0.88;
                                } else {
                                    white = WallpaperColorManager.isWhiteWallpaper;
                                }
                            }
                        } else {
                            AppLog.log("Piano_WallpaperColorManager", "permission denied");
                        }
                    } catch (Exception e) {
                        AppLog.log("Piano_WallpaperColorManager", e.toString());
                        white = WallpaperColorManager.isWhiteWallpaper;
                    }
                }

                // Widgets refresh only on a change, so repeated runs with the same result cause no
                // extra updates.
                if (WallpaperColorManager.isWhiteWallpaper != white) {
                    WallpaperColorManager.isWhiteWallpaper = white;
                    WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                    WidgetUtils.updateAllWidgets(this.context);
                }

                LogUtil.logValue("init() isWhiteWallpaper : ", WallpaperColorManager.isWhiteWallpaper, "Piano_WallpaperColorManager");
                break;
            }
        }

    }

}
