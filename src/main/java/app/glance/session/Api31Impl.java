package app.glance.session;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import r4.Dimension;
import r4.DpDimension;
import r4.ExpandDimension;
import r4.FillDimension;
import r4.WrapDimension;

/** Sizes and corner radii set on widget views through the API 31 RemoteViews calls. */
public final class Api31Impl {
    public static final Api31Impl INSTANCE = new Api31Impl();

    private Api31Impl() {
    }

    public void setWidth(RemoteViews views, int viewId, Dimension width) {
        if (width instanceof DpDimension) {
            views.setViewLayoutWidth(viewId, ((DpDimension) width).dp, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            views.setViewLayoutWidth(viewId, layoutSize(width), TypedValue.COMPLEX_UNIT_PX);
        }
    }

    public void setHeight(RemoteViews views, int viewId, Dimension height) {
        if (height instanceof DpDimension) {
            views.setViewLayoutHeight(viewId, ((DpDimension) height).dp, TypedValue.COMPLEX_UNIT_DIP);
        } else {
            views.setViewLayoutHeight(viewId, layoutSize(height), TypedValue.COMPLEX_UNIT_PX);
        }
    }

    /** Only a dp radius is set; other dimensions leave the outline alone. */
    public void setCornerRadius(RemoteViews views, int viewId, Dimension radius) {
        if (radius instanceof DpDimension) {
            views.setViewOutlinePreferredRadius(viewId, ((DpDimension) radius).dp, TypedValue.COMPLEX_UNIT_DIP);
        }
    }

    /** Wrap and fill map to the layout constants; expand is 0 (weighted by its parent). */
    private static float layoutSize(Dimension dimension) {
        if (dimension == WrapDimension.INSTANCE) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (dimension == FillDimension.INSTANCE) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (dimension == ExpandDimension.INSTANCE) {
            return 0;
        }
        throw new IllegalArgumentException("Unknown dimension " + dimension);
    }
}
