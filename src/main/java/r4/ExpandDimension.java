package r4;

/** The view takes the space its parent has left, shared with the other expanding views. */
public final class ExpandDimension extends Dimension {
    public static final ExpandDimension INSTANCE = new ExpandDimension();

    private ExpandDimension() {
    }

    @Override
    public String toString() {
        return "Expand";
    }
}
