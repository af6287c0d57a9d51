package app.lottie.parser;

import app.core.TypedHolder;

public abstract class EffectKeys {
    /**
     * Names are matched by index, so selectName results follow this order.
     */
    public static final TypedHolder EFFECT_KEYS = TypedHolder.toJsonStrings("ef");
    public static final TypedHolder VALUE_KEYS = TypedHolder.toJsonStrings("ty", "v");
}
