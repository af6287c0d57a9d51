package colors;

import android.content.Context;

/**
 * Reads a colour resource in the theme of the given context.
 */
public final class ContextColorUtil {
    private ContextColorUtil() {
    }

    /** The colour of the given colour resource id. */
    public static int getColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }

}
