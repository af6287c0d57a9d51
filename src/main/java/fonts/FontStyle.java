package fonts;

/**
 * How a widget text is set: its size in sp and its font weight (400 regular, 600 semibold).
 */
public final class FontStyle {
    public final float size;
    public final int weight;

    public FontStyle(float size, int weight) {
        this.size = size;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "FontStyle(size=" + size + ", weight=" + weight + ")";
    }
}
