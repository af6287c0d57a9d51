package app.glance.template;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.impl.ContextualContinuation;

public final class ContentWidgetContinuation extends ContextualContinuation {
    public Object getString;
    public int getImageFilter;
    public final TemplateAppWidget AppCompatTheme;

    public ContentWidgetContinuation(TemplateAppWidget templateAppWidget, Continuation continuation) {
        super(continuation);
        this.AppCompatTheme = templateAppWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.getString = obj;
        // Top bit flags resumption for the re-entered runGlanceSession, the same pattern as
        // PreviewWidgetContinuation.
        this.getImageFilter |= Integer.MIN_VALUE;
        // Returns the session's result, or suspended if it suspends again.
        return this.AppCompatTheme.runGlanceSession(null, this);
    }
}
