package app.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Java entry points to the Kotlin collection helpers the app uses.
 */
public final class CollectionsExt {
    private CollectionsExt() {
    }

    /**
     * The elements joined with separator between prefix and postfix, each turned into text by
     * transform. Bits of mask mark the arguments left at their defaults: 2 prefix, 4 postfix
     * (both empty when left out).
     */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...", transform);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
