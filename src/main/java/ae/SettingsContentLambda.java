/*
 * Compose function object that renders a GlanceBaseWidget's content for a given Composer. It keeps
 * a kind and a flags value from construction. invoke unboxes the Composer and the change int and
 * always delegates to invokeContent, which picks the content method by kind and then yields Unit.
 */
package ae;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

public final class SettingsContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final GlanceBaseWidget content;
    public final int flags;

    public SettingsContentLambda(GlanceBaseWidget content, int flags, int kind) {
        // Arity 2: the Composer and the change int.
        super(2);
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    // kind 0 renders the restartable content, any other kind the provided content
    public final void invokeContent(Composer composer, int changed) {
        switch (kind) {
            case 0:
                // flags | 1 sets the lowest bit before updateChangedFlags, so flags 6 becomes 7
                // and flags 7 stays 7.
                this.content.contentWithRestartScope(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            default:
                this.content.provideContent(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (kind) {
            case 0:
                invokeContent((Composer) obj, ((Number) obj2).intValue());
                result = Unit.INSTANCE;
                break;
            default:
                invokeContent((Composer) obj, ((Number) obj2).intValue());
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

}
