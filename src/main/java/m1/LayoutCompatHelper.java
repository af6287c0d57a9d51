package m1;

import android.text.Layout;

/** Reads line facts of a text layout that the ellipsis padding code needs. */
public final class LayoutCompatHelper {
    /** The line is cut short by an ellipsis. */
    public boolean isEllipsized(Layout layout, int line) {
        return layout.getEllipsisCount(line) > 0;
    }
}
