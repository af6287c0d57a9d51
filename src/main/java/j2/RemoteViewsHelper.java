package j2;

import android.util.TypedValue;
import android.widget.RemoteViews;

/** Layout margins of widget views (API 31 and later). */
public final class RemoteViewsHelper {
    private RemoteViewsHelper() {
    }

    /** type is the RemoteViews margin type (left, top, right, bottom, start, end); value in dp. */
    public static void setLayoutMargin(RemoteViews views, int viewId, int type, float value) {
        views.setViewLayoutMargin(viewId, type, value, TypedValue.COMPLEX_UNIT_DIP);
    }
}
