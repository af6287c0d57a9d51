package app.elsanor;

import android.os.Environment;
import android.os.StatFs;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import com.samsung.accessory.obsato.Application;

import java.io.File;

/**
 * Helpers of the update download and the widgets: where the update files are stored and how much
 * room is left there, the fill-size widget modifier, and the radix check of number parsing.
 */
public final class Utils {
    /** The folder the update files go under (the app's files folder, or the data folder before the app starts). */
    public static final String basePath = getStoragePath();

    private Utils() {
    }

    public static String getStoragePath() {
        File dir = Application.instance != null ? Application.instance.getFilesDir() : Environment.getDataDirectory();
        return dir.getPath();
    }

    /** Free bytes in the storage folder; 0 when it can't be read. */
    public static long getAvailableStorage() {
        try {
            return new StatFs(getStoragePath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }

    /** The storage folder exists and can be written. */
    public static boolean isStorageAvailable() {
        File dir = new File(getStoragePath());
        return dir.isDirectory() && dir.canWrite();
    }

    public static GlanceModifier fillMaxSize(GlanceModifier modifier) {
        return SizeModifiersKt.fillMaxSize(modifier);
    }

    /** Radix 2 to 36 passes; any other throws. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
