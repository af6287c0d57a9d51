package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import runtime.PreviewContentLambda;

/**
 * The modifier of a layout node emitted from Java composition code. Invoked while the node is
 * being emitted, it materializes the modifier in the current composition (composed modifiers and
 * composition locals resolved) and sets the result on the node.
 */
public final class MeasureBlock {
    public final Modifier modifier;

    public MeasureBlock(Modifier modifier) {
        this.modifier = modifier;
    }

    public final void invoke(PreviewContentLambda updater, Composer composer, int changed) {
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        updater.set(materialized, ComposeUiNode.Companion.getSetModifier());
    }
}
