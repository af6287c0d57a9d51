/*
 * An immutable pair of two possibly null values, compared, hashed and printed member by member.
 */
package app.kt;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Pair)) return false;

        Pair other = (Pair) obj;
        // Intrinsics.areEqual compares null members without throwing.
        return Intrinsics.areEqual(this.first, other.first) &&
                Intrinsics.areEqual(this.second, other.second);
    }

    @Override
    public int hashCode() {
        // Null members hash as 0, so for example Pair(null, "a") hashes to 0 * 31 +
        // "a".hashCode(), which is 97.
        return (first == null ? 0 : first.hashCode()) * 31 +
                (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
