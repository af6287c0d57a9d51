/*
 * Continuation that stores the resume value and re-enters SessionManager.startSession with itself,
 * so the call can carry on from the step recorded in label.
 */
package app.session;

import kotlin.coroutines.Continuation;
import coroutine.impl.ContextualContinuation;

public final class ModelContinuation extends ContextualContinuation {
    public int label;
    public final SessionManager owner;
    public Object result;

    public ModelContinuation(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label that record the resume step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSession(null, null, this);
    }
}
