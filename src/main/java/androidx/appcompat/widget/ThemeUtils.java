/*
 * Checks whether the context's theme defines the AppCompat window action bar attribute and, if it
 * does not, logs an error naming the class of the given view. It only logs, and it leaves the view
 * unchanged.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import app.colors.StyleableAttrs;

public abstract class ThemeUtils {
    static {
        new ThreadLocal<>();
    }

    /** Logs an error when the context's theme lacks the AppCompat window action bar attribute. */
    public static void a(Context context, View view) {
        TypedArray array = context.obtainStyledAttributes(StyleableAttrs.AppCompatTheme);
        try {
            if (!array.hasValue(StyleableAttrs.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // The recycle call sits in finally, so the array is handed back even if the attribute
            // check throws.
            array.recycle();
        }
    }
}
