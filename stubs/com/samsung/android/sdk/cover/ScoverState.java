package com.samsung.android.sdk.cover;

/** Stand-in for the maker's phone-cover SDK state: whether the cover is open. */
public class ScoverState {
    private final boolean switchState;

    public ScoverState(boolean switchState) {
        this.switchState = switchState;
    }

    /** True while the cover is open. */
    public boolean getSwitchState() {
        return switchState;
    }
}
