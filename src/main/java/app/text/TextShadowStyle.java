/*
 * Immutable text shadow made of a radius, x and y offsets, and a colour. Only a fixed default can
 * be built, and toString formats the colour through PreviewRepository.
 */
package app.text;

import preview.PreviewRepository;

/**
 * Instances with the same radius, offsets and colour are equal.
 */
public final class TextShadowStyle {
    public final float radius;
    public final float dx;
    public final float dy;
    public final long color;

    /**
     * The only constructor yields radius 0.5, dx 0, dy 0.5 and the default colour, which is the
     * shadow TextStyle uses when mask bit 512 is set.
     */
    public TextShadowStyle() {
        long defaultColor = PreviewRepository.DEFAULT_COLOR;
        this.radius = 0.5f;
        this.dx = 0.0f;
        this.dy = 0.5f;
        this.color = defaultColor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextShadowStyle)) {
            return false;
        }
        TextShadowStyle shadow = (TextShadowStyle) obj;
        // Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.radius, shadow.radius) == 0 && Float.compare(this.dx, shadow.dx) == 0 && Float.compare(this.dy, shadow.dy) == 0 && this.color == shadow.color;
    }

    public int hashCode() {
        // Folds the four fields in equals order with multiplier 31, so equal shadows get equal
        // hashes.
        return ((Float.hashCode(this.radius) * 31 + Float.hashCode(this.dx)) * 31 + Float.hashCode(this.dy)) * 31 + Long.hashCode(this.color);
    }

    public String toString() {
        String colorText = PreviewRepository.format(this.color);
        return "TextShadowStyle(radius=" + this.radius + ", dx=" + this.dx + ", dy=" + this.dy + ", color=" + colorText + ")";
    }
}
