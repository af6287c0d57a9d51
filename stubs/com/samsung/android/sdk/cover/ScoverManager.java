package com.samsung.android.sdk.cover;

import android.content.Context;

/**
 * Stand-in for the maker's phone-cover SDK manager: the listener type the app implements and its
 * registration. Nothing here watches a cover, so no listener is ever called.
 */
public class ScoverManager {
    public ScoverManager(Context context) {
    }

    /** The phone has no cover to report, so the listener is never told of one. */
    public void registerListener(StateListener listener) {
    }

    /** Told when the cover is opened or closed. */
    public abstract static class StateListener {
        public abstract void onCoverStateChanged(ScoverState state);
    }
}
