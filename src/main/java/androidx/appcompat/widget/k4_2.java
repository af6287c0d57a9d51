package androidx.appcompat.widget;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * A view property the transitions animate; the kind picks which: 6 the transition alpha (a
 * Float), 7 the clip bounds (a Rect).
 */
public final class k4_2 extends Property<View, Object> {
    public final int a;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public k4_2(int kind, Class type, String name) {
        super(type, name);
        this.a = kind;
    }

    @Override
    public Object get(View view) {
        if (a == 6) {
            return view.getTransitionAlpha();
        }
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (a == 6) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
