package app.lottie.parser;

import app.core.TypedHolder;

public abstract class DataKeys {

    /**
     * Names are matched by index, so selectName results follow this order.
     */
    public static final TypedHolder KEYS = TypedHolder.toJsonStrings("nm", "p", "s", "hd", "d");
}
