package app.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import core.VoidResult;
import functions.ComposableFunction2;
import functions.ComposableFunction3;
import layout.ColumnReceiver;
import layout.RowReceiver;
import runtime.ComposeContext;

/**
 * Adapts two-argument content into a scoped three-argument callback. The scope is only
 * null-checked, never passed on. The content always receives 0 as its changed flags, whatever the
 * caller passed.
 */
public final class ColumnRowLambda extends Lambda implements ComposableFunction3 {
    public final int $kind;
    public final ComposableFunction2 $content;

    public ColumnRowLambda(ComposableFunction2 content, int kind) {
        super(3);
        this.$kind = kind;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        VoidResult result = VoidResult.INSTANCE;
        Integer noChanges = 0;
        int kind = this.$kind;
        ComposableFunction2 content = this.$content;
        // Kind 0 runs the content inside a Column, any other kind inside a Row.
        switch (kind) {
            case 0: {
                ColumnReceiver columnScope = (ColumnReceiver) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                content.invoke(composer, noChanges);
                return result;
            }
            default: {
                RowReceiver rowScope = (RowReceiver) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                content.invoke(composer, noChanges);
                return result;
            }
        }
    }
}
