/*
 * Read-only list view over an array of enum constants, sized and indexed by that array. contains
 * and indexOf assume the array is in ordinal order: each checks only the slot at the element's
 * ordinal, so a lookup costs one comparison.
 */
package collect;

import java.io.Serializable;

import kotlin.collections.ArraysKt;
import kotlin.collections.AbstractList;


import kotlin.jvm.internal.Intrinsics;

public final class EnumEntries extends AbstractList implements Serializable {
    public final Enum[] values;

    public EnumEntries(Enum[] entries) {
        this.values = entries;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull gives null for an ordinal past the end, so a constant with a larger ordinal
        // yields false instead of throwing.
        return ((Enum) ArraysKt.getOrNull(this.values, element.ordinal())) == element;
    }

    @Override
    public final Object get(int i) {
        Enum[] entries = this.values;
        // An index outside 0 until size throws IndexOutOfBoundsException.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(i, entries.length);
        return entries[i];
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        return ((Enum) ArraysKt.getOrNull(this.values, ordinal)) == element ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Only the ordinal's slot is ever checked, so the last index is the same as the first.
        return indexOf(element);
    }
}
