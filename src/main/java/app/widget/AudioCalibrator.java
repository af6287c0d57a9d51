package app.widget;

import android.content.Context;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;

import app.provider.DeviceBarState;
import app.selloff.DeviceUtils;
import buds.controller.BudsControllerQuickPanelManager;

/**
 * Small entry points the widgets, the quick panel and the core service share: the quick-panel
 * manager, the registry rows that background switching compares and switches between, and the
 * spatial audio (360 audio) switch with the head-tracking calibration behind it.
 */
public final class AudioCalibrator {
    static final String TAG = "Piano_AudioCalibrator";

    /** Registry state of a connected device (0 disconnected, 1 paired, 2 connected). */
    static final int STATE_CONNECTED = 2;

    private static volatile boolean spatialAudio;
    private static volatile boolean calibrated;

    /** The case and arity of a lambda made of this class (BgSwitchingManager makes one as it loads). */
    public final int kind;
    public final int arity;

    public AudioCalibrator(int kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    // ------------------------------------------------------------ quick panel

    /** The quick-panel manager, made on first use with the application context. */
    public static synchronized BudsControllerQuickPanelManager getQuickPanelManager(Context context) {
        if (BudsControllerQuickPanelManager.instance == null) {
            BudsControllerQuickPanelManager.context = context.getApplicationContext();
            BudsControllerQuickPanelManager.instance = new BudsControllerQuickPanelManager();
        }
        return BudsControllerQuickPanelManager.instance;
    }

    public static BudsControllerQuickPanelManager m(Context context) {
        return getQuickPanelManager(context);
    }

    // ------------------------------------------------------------ background switching

    /** The row of the given address in the list, or null. */
    public static DeviceBarState findDevice(String address, ArrayList<DeviceBarState> devices) {
        if (devices == null) {
            return null;
        }
        for (DeviceBarState row : devices) {
            if (row != null && DeviceUtils.isSameAddress(row.address, address)) {
                return row;
            }
        }
        return null;
    }

    public static boolean isConnected(DeviceBarState row) {
        return row != null && row.connected != null && row.connected == STATE_CONNECTED;
    }

    /** A switch goes only to another device than the one in use. */
    public static boolean canSwitch(DeviceBarState target) {
        return target != null && target.address != null
                && !DeviceUtils.isSameAddress(target.address, DeviceUtils.getDeviceAddress());
    }

    /**
     * Makes target the earbuds in use: it becomes the last launched row of the list, its address
     * is saved, and the core service connects to it.
     */
    public static void switchTo(ArrayList<DeviceBarState> devices, DeviceBarState target) {
        Log.i(TAG, "switchTo()");
        if (devices != null) {
            for (DeviceBarState row : devices) {
                if (row != null) {
                    row.lastLaunch = row == target ? 1 : 0;
                }
            }
        }
        DeviceUtils.saveDeviceAddress(target.address);
        if (Application.coreService != null) {
            Application.coreService.setDevice(target.address);
            Application.coreService.connect();
        }
    }

    // ------------------------------------------------------------ spatial audio

    public static void setSpatialAudio(boolean enabled) {
        spatialAudio = enabled;
        Log.i(TAG, "setSpatialAudio : " + enabled);
    }

    /** Turning spatial audio off for a test also drops the calibration. */
    public static void resetSpatialAudio() {
        spatialAudio = false;
        resetCalibration();
    }

    /** Marks the head tracking as calibrated. */
    public static void calibrate() {
        calibrated = true;
        Log.i(TAG, "calibrate()");
    }

    public static void resetCalibration() {
        calibrated = false;
        Log.i(TAG, "resetCalibration()");
    }

    public static boolean isCalibrated() {
        return calibrated;
    }

    /** Spatial audio is on and its head tracking calibrated. */
    public static boolean isAvailable() {
        return spatialAudio && calibrated;
    }

    /** Logs the state, before a screen or widget draws it. */
    public static void prepare() {
        Log.d(TAG, "prepare() : spatialAudio=" + spatialAudio + ", calibrated=" + calibrated);
    }

    public static void refresh() {
        Log.d(TAG, "refresh() : spatialAudio=" + spatialAudio + ", calibrated=" + calibrated);
    }

    public static void update() {
        Log.d(TAG, "update() : spatialAudio=" + spatialAudio + ", calibrated=" + calibrated);
    }
}
