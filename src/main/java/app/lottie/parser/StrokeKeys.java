package app.lottie.parser;

import app.core.TypedHolder;

public abstract class StrokeKeys {
    /**
     * Names are matched by index, so selectName results follow this order.
     */
    public static final TypedHolder ANIMATED_KEYS = TypedHolder.toJsonStrings("a");
    public static final TypedHolder STROKE_KEYS = TypedHolder.toJsonStrings("fc", "sc", "sw", "t");
}
