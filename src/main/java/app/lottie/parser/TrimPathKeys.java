package app.lottie.parser;

import app.core.TypedHolder;

public abstract class TrimPathKeys {
    /**
     * Names are matched by index, so selectName results follow this order.
     */
    public static final TypedHolder KEYS = TypedHolder.toJsonStrings("s", "e", "o", "nm", "m", "hd");
}
