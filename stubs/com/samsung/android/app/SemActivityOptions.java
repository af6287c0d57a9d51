package com.samsung.android.app;

import android.app.ActivityOptions;
import android.graphics.Point;
import android.util.Log;

/**
 * Stand-in for the maker's framework call ActivityOptions.semSetPopOverOptions, which asks for the
 * next screen in a floating pop-over window of the given sizes. The stock framework has no
 * pop-over windows: the options stay as they are and the screen opens in the usual way.
 */
public final class SemActivityOptions {
    private SemActivityOptions() {
    }

    public static void semSetPopOverOptions(ActivityOptions options, int[] widths, int[] heights,
            Point[] margins, int[] anchors) {
        Log.i("SemActivityOptions", "pop-over windows not available, opening " + options + " as usual");
    }
}
