/*
 * Resumption frame for TemplateAppWidget.provideGlance. On resume, invokeSuspend stores the
 * delivered value in result, sets the sign bit of label and calls provideGlance again with two
 * null arguments and this frame, which then holds the state needed to continue.
 */
package app.glance.template;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.impl.ContextualContinuation;

public final class PreviewWidgetContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final TemplateAppWidget templateAppWidget;

    public PreviewWidgetContinuation(TemplateAppWidget templateAppWidget, Continuation continuation) {
        super(continuation);
        this.templateAppWidget = templateAppWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns provideGlance's result, or suspended if it suspends again.
        return this.templateAppWidget.provideGlance(null, null, this);
    }
}
