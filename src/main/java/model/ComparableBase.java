/*
 * Base whose compareTo delegates to compareWith. That method casts and null-checks the argument,
 * then returns ArrayUtils.compare(2, 2) without reading either object.
 */
package model;

import strings.ArrayUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComparableBase implements Comparable<Object> {
    public final int compareWith(Object obj) {
        Intrinsics.checkNotNullParameter((ComparableBase) obj, "other");
        return ArrayUtils.compare(2, 2);
    }

    @Override
    public final int compareTo(Object obj) {
        return compareWith(obj);
    }
}
