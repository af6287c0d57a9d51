/*
 * Wraps a plain composable content lambda so it can be handed to a layout that expects content
 * with a receiver scope. The scope is null-checked and then dropped, so content never sees it.
 */
package app.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class ColumnRowLambda extends Lambda implements Function3 {
    /**
     * $kind selects which scope type the scope argument is cast to. Only 0 is tested explicitly.
     */
    public final int $kind;
    public final Function2 $content;

    public ColumnRowLambda(Function2 content, int kind) {
        super(3);
        this.$kind = kind;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit result = Unit.INSTANCE;
        // Content is always called with changed flags 0, so the caller's changed value is read and
        // discarded rather than forwarded.
        Integer noChanges = 0;
        int kind = this.$kind;
        Function2 content = this.$content;
        // Kind 0 runs the content inside a Column, any other kind inside a Row.
        switch (kind) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Throws if the scope is null. The cast above succeeds on null, so this is the
                // first check that fails.
                Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                content.invoke(composer, noChanges);
                return result;
            }
            default: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                content.invoke(composer, noChanges);
                return result;
            }
        }
    }
}
