package r4;

/** One fixed colour, as a packed Compose colour value. */
public final class FixedColor implements ColorSource {
    public final long color;

    public FixedColor(long color) {
        this.color = color;
    }
}
