package com.bumptech.glide;

import androidx.core.util.DebugUtils;

/**
 * Small helpers shared by many parts of the app: the log prefix and object tags for log lines.
 */
public final class c_2 {
    /** Put before widget log messages: the process id, since widget work runs in several processes. */
    public static final String i = "[" + android.os.Process.myPid() + "]";

    private c_2() {
    }

    /** Appends the short class name and identity hash of target ("Name{1a2b3c}") to the builder. */
    public static void l(Object target, StringBuilder builder) {
        DebugUtils.buildShortClassTag(target, builder);
    }
}
