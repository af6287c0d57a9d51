package ej;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;

/** Helpers of the modifier node walks: the stack of nodes still to visit. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** Takes the last node off the stack; null when the stack is null or empty. */
    public static Modifier.Node popOrNull(MutableVector stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        return (Modifier.Node) stack.removeAt(stack.getSize() - 1);
    }
}
