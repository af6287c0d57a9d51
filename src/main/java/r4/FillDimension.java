/*
 * The private constructor leaves INSTANCE as the only object, so identity equality suffices.
 */
package r4;

/** The view fills its parent. */
public final class FillDimension extends Dimension {
    public static final FillDimension INSTANCE = new FillDimension();

    private FillDimension() {
    }

    @Override
    public String toString() {
        return "Fill";
    }
}
