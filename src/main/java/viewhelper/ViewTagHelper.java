package viewhelper;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Values kept per view for as long as the view lives.
 */
public final class ViewTagHelper {
    public static final WeakHashMap<View, Object> tagMap = new WeakHashMap<>();

    private ViewTagHelper() {
    }
}
