package app.theme.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.res.ids.AttrIds;

import app.resources.MaterialFeatureFlags;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {
    /**
     * Both entries are read by index: 0 is android:theme and 1 is AttrIds.theme.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, AttrIds.theme};
    public static final int[] overlayAttrs = {MaterialFeatureFlags.materialThemeOverlay};

    // Wraps the context in the overlay theme from materialThemeOverlay, unless it already carries that overlay.
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // A context that is already a ContextThemeWrapper with this same overlay id comes back as
        // is, so repeated calls don't nest another one.
        boolean isWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId == 0 || isWrapped) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);
        // Read from the original context. android:theme wins, and AttrIds.theme is only a
        // fallback.
        TypedArray a2 = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId = a2.getResourceId(0, 0);
        int androidThemeResId = a2.getResourceId(1, 0);
        a2.recycle();
        if (themeResId == 0) {
            themeResId = androidThemeResId;
        }
        if (themeResId != 0) {
            // Applied with force after the overlay, so the view's own theme overrides overlay
            // values.
            themedContext.getTheme().applyStyle(themeResId, true);
        }
        return themedContext;
    }
}
