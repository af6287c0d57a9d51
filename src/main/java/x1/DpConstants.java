package x1;

/** Dp defaults of the widget padding code: a side with no value is 0 dp. */
public final class DpConstants {
    public static final int defaultValue = 0;

    private DpConstants() {
    }
}
