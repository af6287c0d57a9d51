/*
 * Continuation that re-enters WidgetSession.runComposition with itself and wraps a result that was
 * ready at once in Result.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.impl.ContextualContinuation;
import app.kt.Result;

public final class SessionContinuation extends ContextualContinuation {
    public int label;
    public Object result;
    public final WidgetSession session;

    public SessionContinuation(WidgetSession widgetSession, Continuation continuation) {
        super(continuation);
        this.session = widgetSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object runComposition = this.session.runComposition(null, null, this);
        // COROUTINE_SUSPENDED is passed through unwrapped so the caller still sees the suspension.
        return runComposition == CoroutineSingletons.COROUTINE_SUSPENDED ? runComposition : new Result(runComposition);
    }
}
