package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Context helpers that work on every API level: receiver registration with an exported flag,
 * colours and permission checks, all passed on to ContextCompat.
 */
public final class PreviewFlags {
    /**
     * Shared lock object; callers only read it so that this class is initialised first.
     */
    public static final Object lock = new Object();

    private PreviewFlags() {
    }

    /**
     * Registers receiver for filter. flags is ContextCompat.RECEIVER_EXPORTED (2) or
     * RECEIVER_NOT_EXPORTED (4); permission may be null.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, permission, null, flags);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
