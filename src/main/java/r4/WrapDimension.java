/*
 * The private constructor leaves INSTANCE as the only object, so identity equality suffices.
 */
package r4;

/** The view wraps its content. */
public final class WrapDimension extends Dimension {
    public static final WrapDimension INSTANCE = new WrapDimension();

    private WrapDimension() {
    }

    @Override
    public String toString() {
        return "Wrap";
    }
}
