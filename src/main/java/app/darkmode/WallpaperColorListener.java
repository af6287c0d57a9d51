/*
 * Reacts to wallpaper color changes by logging the event and scheduling a WallpaperColorTask for
 * the owning DarkModeManager's context. The task is posted with a 3000 ms delay on the Looper of
 * whichever thread delivers the callback, so it runs later on that same thread.
 */
package app.darkmode;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.device.WallpaperColorTask;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

public final class WallpaperColorListener implements WallpaperManager.OnColorsChangedListener {
    public final DarkModeManager owner;

    public WallpaperColorListener(DarkModeManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorsChanged(WallpaperColors colors, int which) {
        DarkModeManager
                manager =
                this.owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        AppLog.log("Piano_WidgetManager", "onColorsChangedListener colors is changed");
        // The callback must arrive on a thread that has a Looper; otherwise myLooper returns null
        // and the following check throws.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        Handler
                handler =
                new Handler(looper);
        Context
                managerContext =
                manager.context;
        // A fresh Handler is made on each change, so several quick changes each schedule their own
        // task.
        handler.postDelayed(new WallpaperColorTask(managerContext, 2), 3000L);
    }
}
