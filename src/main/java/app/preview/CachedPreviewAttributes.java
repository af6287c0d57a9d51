/*
 * Immutable pair of a widget size and a widget style code with value equality. equals and hashCode
 * both use exactly these two ints, so instances built from the same numbers match as map keys.
 */
package app.preview;

import layout.Dimension;

public final class CachedPreviewAttributes {
    public final int widgetSize;
    public final int widgetStyle;

    public CachedPreviewAttributes(int i, int i2) {
        this.widgetSize = i;
        this.widgetStyle = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedPreviewAttributes)) {
            return false;
        }
        CachedPreviewAttributes cachedPreviewAttributes = (CachedPreviewAttributes) obj;
        if (this.widgetSize != cachedPreviewAttributes.widgetSize) {
            return false;
        }
        return this.widgetStyle == cachedPreviewAttributes.widgetStyle;
    }

    /**
     * Size 5 with style 2 hashes to 5*31+2 = 157, and equal objects always give equal hashes.
     */
    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.widgetSize) * 31) + Integer.hashCode(this.widgetStyle);
    }

    /**
     * Style 2 prints monotone, 3 prints colorful|monotone, and any other code, including 1, prints
     * colorful.
     */
    @Override
    public final String toString() {
        return "CachedPreviewAttributes(widgetSize=" + Dimension.toStringImpl(this.widgetSize) + ", widgetStyle=" + (this.widgetStyle != 2 ? this.widgetStyle != 3 ? "colorful" : "colorful|monotone" : "monotone") + ")";
    }
}
