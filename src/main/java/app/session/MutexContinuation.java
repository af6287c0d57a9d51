/*
 * Continuation that saves the resume value and re-enters SessionRunner.run with itself; input and
 * mutex hold the values the call needs after it resumes.
 */
package app.session;

import kotlin.coroutines.Continuation;
import coroutine.impl.ContextualContinuation;
import kotlinx.coroutines.sync.g_2;

public final class MutexContinuation extends ContextualContinuation {
    public int label;
    public Object input;
    public g_2 mutex;
    public final SessionRunner owner;
    public Object result;

    public MutexContinuation(SessionRunner sessionRunner, Continuation continuation) {
        super(continuation);
        this.owner = sessionRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of label that record the resume step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
