package app.text;

import preview.PreviewRepository;

/**
 * There is no equals or hashCode override, so separately built instances compare by identity.
 */
public final class TextShadowStyle {
    public final float radius;
    public final float dx;
    public final float dy;
    public final long color;

    public TextShadowStyle() {
        long defaultColor = PreviewRepository.DEFAULT_COLOR;
        this.radius = 0.5f;
        this.dx = 0.0f;
        this.dy = 0.5f;
        this.color = defaultColor;
    }

    public String toString() {
        String colorText = PreviewRepository.format(this.color);
        return "TextShadowStyle(radius=" + this.radius + ", dx=" + this.dx + ", dy=" + this.dy + ", color=" + colorText + ")";
    }
}
