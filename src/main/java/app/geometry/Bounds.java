package app.geometry;

/**
 * A rectangle in pixels, left/top inclusive and right/bottom exclusive. DEFAULT is the empty
 * rectangle at the origin.
 */
public final class Bounds {
    public static final Bounds DEFAULT = new Bounds(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
