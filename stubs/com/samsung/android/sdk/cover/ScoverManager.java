package com.samsung.android.sdk.cover;

/**
 * Stand-in for the maker's phone-cover SDK manager: only the listener type the app implements.
 * Nothing here watches a cover, so no listener is ever called.
 */
public class ScoverManager {
    /** Told when the cover is opened or closed. */
    public abstract static class StateListener {
        public abstract void onCoverStateChanged(ScoverState state);
    }
}
