package com.samsung.android.app;

import android.app.Activity;

/**
 * Stand-in for the maker's framework call Activity.semOverridePendingTransition (the maker's own
 * transition between two screens). The stock framework has no such call; its nearest one,
 * overridePendingTransition, plays the same enter and exit animations.
 */
public final class SemActivity {
    private SemActivity() {
    }

    @SuppressWarnings("deprecation")
    public static void semOverridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
