package com.samsung.android.content.res;

import android.content.res.Configuration;

/**
 * Stand-in for the maker's framework call Configuration.semIsPopOver (whether the activity runs
 * as a pop-over window of the maker's multi-window). The stock framework has no pop-over windows,
 * so no configuration is one.
 */
public final class SemConfiguration {
    private SemConfiguration() {
    }

    public static boolean semIsPopOver(Configuration configuration) {
        return false;
    }
}
