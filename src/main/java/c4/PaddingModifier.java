package c4;

import androidx.glance.GlanceModifier;

/**
 * Padding of a widget view: absolute left and right, direction-relative start and end, top and
 * bottom. Two paddings in one modifier chain add up.
 */
public final class PaddingModifier implements GlanceModifier.Element {
    public final PaddingDimension left;
    public final PaddingDimension start;
    public final PaddingDimension top;
    public final PaddingDimension right;
    public final PaddingDimension end;
    public final PaddingDimension bottom;

    public PaddingModifier(PaddingDimension left, PaddingDimension start, PaddingDimension top,
            PaddingDimension right, PaddingDimension end, PaddingDimension bottom) {
        this.left = left;
        this.start = start;
        this.top = top;
        this.right = right;
        this.end = end;
        this.bottom = bottom;
    }

    /** Absolute sides only; start and end stay zero. */
    public PaddingModifier(PaddingDimension left, PaddingDimension top, PaddingDimension right,
            PaddingDimension bottom) {
        this(left, PaddingDimension.ZERO, top, right, PaddingDimension.ZERO, bottom);
    }

    public PaddingModifier plus(PaddingModifier other) {
        return new PaddingModifier(this.left.plus(other.left), this.start.plus(other.start), this.top.plus(other.top),
                this.right.plus(other.right), this.end.plus(other.end), this.bottom.plus(other.bottom));
    }
}
