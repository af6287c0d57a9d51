/*
 * Tracks whether the system is in night mode and sets up the listeners that react to appearance
 * and earbud state changes. The constructor registers one broadcast receiver for Bluetooth alias
 * and bond changes, the core service's connection and status broadcasts, and configuration
 * changes. It then attaches either a settings observer or a wallpaper-colors listener depending on
 * the platform, reads the initial night-mode flag, and schedules a wallpaper color update. All
 * registrations happen once, at construction, and nothing in this class unregisters them.
 */
package app.darkmode;

import android.content.res.Configuration;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.compose.ui.platform.r2_2;

import app.selloff.DeviceUtils;
import intents.IntentFilterUtil;
import common.LogUtil;
import compat.PreviewFlags;
import kotlin.jvm.internal.Intrinsics;
import app.receiver.ActionReceiver;
import app.bluetooth2.WallpaperColorManager;
import widget.update.WidgetUtils;

public final class DarkModeManager {
    /**
     * Seeded in the constructor from the system-wide configuration rather than the context's, so
     * an app-level night mode override does not affect the initial value.
     */
    public boolean isDarkMode;
    public final Context context;
    public final ActionReceiver receiver;
    public r2_2 darkFontObserver;
    public WallpaperColorListener colorsChangedListener;

    public DarkModeManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        // The receiver is given this manager and is created before the filter is built, because
        // the registration below needs it.
        this.receiver = new ActionReceiver(6, this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        IntentFilterUtil.addActions(intentFilter, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED");
        IntentFilterUtil.addActions(intentFilter, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE", "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
        PreviewFlags.registerReceiver(context, this.receiver, intentFilter, null, 2);
        if (DeviceUtils.isVendorPlatform()) {
            ContentResolver contentResolver = context.getContentResolver();
            // On the vendor platform the need_dark_font system setting is watched directly;
            // notifyForDescendants is false, so only changes to that exact URI reach the observer.
            Uri uriFor = Settings.System.getUriFor("need_dark_font");
            // A no-argument Handler binds to the calling thread's looper, so the constructor must
            // run on a thread that has one, and observer callbacks arrive on that thread.
            Handler handler = new Handler();
            this.darkFontObserver = new r2_2(this, handler, 3);
            contentResolver.registerContentObserver(uriFor, false, this.darkFontObserver);
        } else {
            // On other platforms wallpaper color changes are used as the signal, delivered on the
            // main thread whichever thread built this manager.
            WallpaperManager instance = WallpaperManager.getInstance(context);
            this.colorsChangedListener = new WallpaperColorListener(this);
            instance.addOnColorsChangedListener(this.colorsChangedListener, new Handler(Looper.getMainLooper()));
        }
        // night mode bits of uiMode equal UI_MODE_NIGHT_YES
        this.isDarkMode = (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        LogUtil.logValue("initDarkModeValue : ", this.isDarkMode, "Piano_WidgetManager");
        // Starts a wallpaper color update right away instead of waiting for the first change
        // callback.
        WallpaperColorManager.instance.scheduleUpdate(context);
        WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
        WidgetUtils.logWidgetPresence(context);
    }
}
