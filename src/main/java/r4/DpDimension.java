/*
 * A fixed dp size compared by value, with hashCode consistent with equals.
 */
package r4;

/** A fixed size in dp. */
public final class DpDimension extends Dimension {
    public final float dp;

    public DpDimension(float dp) {
        this.dp = dp;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0 as unequal to -0.0.
        return other instanceof DpDimension && Float.compare(((DpDimension) other).dp, this.dp) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.dp);
    }

    @Override
    public String toString() {
        return "Dp(dp=" + this.dp + ".dp)";
    }
}
