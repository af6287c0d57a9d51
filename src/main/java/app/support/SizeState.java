package app.support;

/**
 * A widget's size in dp, packed as a DpSize (width in the high 32 bits), that composable content
 * resolves and the lambdas built around it read.
 */
public final class SizeState {
    public long size;
}
