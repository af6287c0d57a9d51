/*
 * Wraps a long whose 64 bits are read as an unsigned number, for ordering, equality and decimal
 * text.
 */
package app.kt;

import kotlin.text.CharsKt;

@SuppressWarnings("unused")
public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        long otherValue = ((UnsignedLong) other).value;
        // Flipping the sign bit maps unsigned order onto signed order.
        long left = this.value ^ 0x8000000000000000L;
        long right = otherValue ^ 0x8000000000000000L;
        // For example, -1 flips to Long.MAX_VALUE and 1 flips to Long.MIN_VALUE + 1, so -1 ranks
        // above 1 as the unsigned maximum.
        return left < right ? -1 : left == right ? 0 : 1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedLong
                && this.value == ((UnsignedLong) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        long v = value;
        String s;
        if (v >= 0L) {
            CharsKt.checkRadix(10);
            s = Long.toString(v, 10);
        } else {
            // Unsigned division by ten: halve first, then correct the remainder.
            long divisor = 10;
            // For v = -1, v >>> 1 / 10 << 1 gives 1844674407370955160, and the remainder is 15.
            // That is at least 10, so it becomes 5 and the quotient becomes 1844674407370955161.
            long quotient = (v >>> 1) / divisor << 1;
            long remainder = v - quotient * divisor;
            if (remainder >= divisor) {
                remainder -= divisor;
                quotient += 1L;
            }
            CharsKt.checkRadix(10);
            String quotientText = Long.toString(quotient, 10);
            CharsKt.checkRadix(10);
            String remainderText = Long.toString(remainder, 10);
            // The remainder is one digit, so appending it to the quotient's digits gives the whole
            // number, here 18446744073709551615.
            s = quotientText.concat(remainderText);
        }
        return s;
    }
}
