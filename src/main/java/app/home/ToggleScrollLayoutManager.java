package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * scrollEnabled is always true, so canScrollVertically() always returns the superclass result.
 */
public final class ToggleScrollLayoutManager extends LinearLayoutManager {
    public final int mode;
    public final boolean scrollEnabled;

    public ToggleScrollLayoutManager(int mode) {
        super(null, 1, false);
        this.mode = mode;
        scrollEnabled = true;
    }

    @Override
    public final boolean canScrollVertically() {
        return scrollEnabled && (super.canScrollVertically());
    }
}
