package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * scrollEnabled is always true, so p() always returns the superclass result.
 */
public final class ToggleScrollLayoutManager extends LinearLayoutManager {
    public final int mode;
    public final boolean scrollEnabled;

    public ToggleScrollLayoutManager(int mode) {
        super(1);
        this.mode = mode;
        scrollEnabled = true;
    }

    @Override
    public final boolean p() {
        return scrollEnabled && (super.p());
    }
}
