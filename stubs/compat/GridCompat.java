package compat;

import android.graphics.Point;
import android.os.Bundle;

/*
 * Stands in for the maker's launcher extension that reports its home-screen grid (columns x rows)
 * in the app-widget options. Google's launcher options carry no grid, so none is reported and the
 * callers fall back to their default grid.
 */
public final class GridCompat {
    private GridCompat() {
    }

    /** The launcher grid from the widget options, or null when the host reports none. */
    public static Point getGrid(Bundle options) {
        return null;
    }
}
