package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The updater of the layout node a composer is emitting: a value is set on the node only when the
 * node is new or the value differs from the one remembered for it, as Compose's node updater does.
 */
public final class PreviewContentLambda {
    public final Composer composer;

    public PreviewContentLambda(Composer composer) {
        this.composer = composer;
    }

    public final <V> void set(V value, Function2<? super ComposeUiNode, ? super V, Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
