package r0;

import android.graphics.Paint;

/** How a shape is painted: one colour or a shader. */
public abstract class BrushBase {
    /** Sets this brush on the paint. */
    public abstract void applyTo(Paint paint);
}
