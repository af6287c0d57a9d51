package c4;

import java.util.Collections;
import java.util.List;

/**
 * One side of a padding: a dp value plus dimension resources whose sizes are added to it when
 * the padding is applied.
 */
public final class PaddingDimension {
    public static final PaddingDimension ZERO = new PaddingDimension(0.0F, Collections.emptyList());

    public final float dp;
    public final List resourceIds;

    public PaddingDimension(float dp, List resourceIds) {
        this.dp = dp;
        this.resourceIds = resourceIds;
    }

    /** Kotlin default-arguments form: bit 2 of mask leaves out the resources. */
    public PaddingDimension(float dp, int mask) {
        this(dp, Collections.emptyList());
    }

    public PaddingDimension plus(PaddingDimension other) {
        java.util.ArrayList ids = new java.util.ArrayList(this.resourceIds);
        ids.addAll(other.resourceIds);
        return new PaddingDimension(this.dp + other.dp, ids);
    }

    @Override
    public String toString() {
        return "PaddingDimension(dp=" + this.dp + ", resourceIds=" + this.resourceIds + ")";
    }
}
