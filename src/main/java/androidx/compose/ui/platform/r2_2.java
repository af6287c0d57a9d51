package androidx.compose.ui.platform;

import android.database.ContentObserver;
import android.os.Handler;

import app.darkmode.DarkModeManager;
import app.device.WallpaperColorTask;

import logging.AppLog;

/**
 * Content observer whose work is picked by a: 3 is DarkModeManager's watch on the "need_dark_font"
 * setting, which refreshes the widget colours 3000 ms after each change, as the wallpaper colour
 * listener does on the other platforms.
 */
public final class r2_2 extends ContentObserver {
    public final int a;
    public final Object b;
    public final Handler c;

    public r2_2(Object target, Handler handler, int type) {
        super(handler);
        this.a = type;
        this.b = target;
        this.c = handler;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.a) {
            case 3: {
                DarkModeManager manager = (DarkModeManager) this.b;
                AppLog.log("Piano_WidgetManager", "need_dark_font is changed");
                this.c.postDelayed(new WallpaperColorTask(manager.context, 2), 3000L);
                return;
            }
            default:
                AppLog.log("Piano_WidgetManager", "onChange() : type=" + this.a);
        }
    }
}
