package com.bumptech.glide;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.core.util.DebugUtils;

import java.util.Objects;

import app.selloff.DeviceUtils;

import kotlin.jvm.functions.Function2;

/**
 * Small helpers shared by many parts of the app: the log prefix and object tags for log lines.
 */
public final class c_2 {
    /**
     * Put before widget log messages: the process id at first, since widget work runs in several
     * processes; the widget code replaces it with the host's name once it knows it.
     */
    public static String i = "[" + android.os.Process.myPid() + "]";

    /** The about screen's case views, set in its onCreate and read when it redraws. */
    public static View o;
    public static TextView p;
    public static TextView q;
    public static TextView r;

    private c_2() {
    }

    /** Appends the short class name and identity hash of target ("Name{1a2b3c}") to the builder. */
    public static void l(Object target, StringBuilder builder) {
        DebugUtils.buildShortClassTag(target, builder);
    }

    /**
     * Sets value on the node being composed through block, only when inserting or when value
     * differs from the one remembered in this slot (the rule of Compose's Updater.set).
     */
    public static void r0(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Gives a Bluetooth profile proxy (of that profile number) back to the adapter; null is skipped. */
    public static void p(int profile, BluetoothProfile proxy) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && proxy != null) {
            adapter.closeProfileProxy(profile, proxy);
        }
    }

    /** The maker's platform version (e.g. 110100 for 11.1), or -1 on other platforms. */
    public static int F() {
        return DeviceUtils.getSystemPropertyInt("ro.build.version.sep");
    }

    /**
     * Whether the screen that the Glance widget is drawn for is a tablet's (smallest width of
     * 600 dp or more), read from the widget composition's context.
     */
    public static boolean U(Composer composer) {
        android.content.Context context = composer.consume(androidx.glance.CompositionLocalsKt.getLocalContext());
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
