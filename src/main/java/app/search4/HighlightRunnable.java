package app.search4;

import android.app.Activity;

/**
 * Highlights the settings item named in a screen's launching intent once the screen is ready: the
 * delayed job of the search-reachable screens (app.push.DispatchRunnable's kinds 7, 10, 13, 15 and
 * 16: labs, earbuds software update, settings, sound effect and touch controls).
 */
public final class HighlightRunnable implements Runnable {
    public final Activity activity;

    public HighlightRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SearchUtil.highlightFromIntent(this.activity, this.activity.getIntent());
    }
}
