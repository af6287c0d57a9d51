/*
 * Resumption frame for TemplateAppWidget.runGlanceSession. When the suspended call resumes,
 * invokeSuspend stores the delivered value in result, sets the sign bit of label and calls
 * runGlanceSession again with this frame, passing null as its first argument.
 */
package app.glance.template;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.impl.ContextualContinuation;

public final class ContentWidgetContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final TemplateAppWidget widget;

    public ContentWidgetContinuation(TemplateAppWidget templateAppWidget, Continuation continuation) {
        super(continuation);
        this.widget = templateAppWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns the session's result, or suspended if it suspends again.
        return this.widget.runGlanceSession(null, this);
    }
}
