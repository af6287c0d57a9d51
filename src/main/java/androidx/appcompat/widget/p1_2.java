/*
 * Gates a wrapped drawable on the flag C. While C is true, each overridden call passes through to
 * the superclass. While it is false, draw and the hotspot setters do nothing, and setState and
 * setVisible return false without reaching the drawable.
 */
package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Wrapped drawable that ignores drawing, hotspot and state changes while {@link #C} is false. */
public final class p1_2 extends androidx.appcompat.graphics.drawable.DrawableWrapperCompat {
    /**
     * C starts true, so a new wrapper behaves like a plain wrapper until C is cleared.
     */
    public boolean C = true;

    public p1_2(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.C) {
            super.draw(canvas);
        }
    }

    @Override
    public final void setHotspot(float x, float y) {
        if (this.C) {
            super.setHotspot(x, y);
        }
    }

    @Override
    public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (this.C) {
            super.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public final boolean setState(int[] stateSet) {
        if (this.C) {
            return super.setState(stateSet);
        }
        return false;
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        if (this.C) {
            return super.setVisible(visible, restart);
        }
        return false;
    }
}
