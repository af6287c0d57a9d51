package r4;

/**
 * A widget view's size along one axis: a fixed size in dp, or one of wrap content, fill the
 * parent and expand into the remaining space (see {@link DpDimension}, {@link WrapDimension},
 * {@link FillDimension}, {@link ExpandDimension}).
 */
public abstract class Dimension {
    Dimension() {
    }
}
