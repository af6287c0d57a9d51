package b3;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

/** Colour state lists set on widget views through a view method (API 31 and later). */
public final class RemoteViewsUtils {
    private RemoteViewsUtils() {
    }

    public static void setColorStateList(RemoteViews views, int viewId, String method, ColorStateList list) {
        views.setColorStateList(viewId, method, list);
    }

    public static void setColorStateListResource(RemoteViews views, int viewId, String method, int resId) {
        views.setColorStateList(viewId, method, resId);
    }

    /** One list in light mode, the other in dark mode. */
    public static void setColorStateLists(RemoteViews views, int viewId, String method, ColorStateList day,
            ColorStateList night) {
        views.setColorStateList(viewId, method, day, night);
    }
}
