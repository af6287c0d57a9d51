/*
 * An immutable triple of possibly null values, compared, hashed and printed member by member, the
 * same way Pair handles two.
 */
package app.kt;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Triple)) return false;

        Triple other = (Triple) obj;
        // Intrinsics.areEqual compares null members without throwing.
        return Intrinsics.areEqual(this.first, other.first) &&
                Intrinsics.areEqual(this.second, other.second) &&
                Intrinsics.areEqual(this.third, other.third);
    }

    @Override
    public int hashCode() {
        // The hash is (h1 * 31 + h2) * 31 + h3, with null counting as 0, so for example
        // Triple(null, null, "a") hashes to 97.
        return (((first == null ? 0 : first.hashCode()) * 31 +
                (second == null ? 0 : second.hashCode())) * 31 +
                (third == null ? 0 : third.hashCode()));
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
