package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;

import composable.MeasureBlock;

/**
 * The layout-node helper the Java composition code calls in place of the library's internal
 * modifier materializer: f gives the block that sets a node's materialized modifier.
 */
public final class a_2 {
    private a_2() {
    }

    public static MeasureBlock f(Modifier modifier) {
        return new MeasureBlock(modifier);
    }
}
