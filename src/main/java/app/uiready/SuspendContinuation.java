/*
 * Continuation used to resume OneTimeWidgetUpdate.invoke. On resume it keeps the result in
 * lastResult, sets the top bit of suspendState, and calls owner.invoke again with null and itself.
 */
package app.uiready;

import coroutine.impl.ContextualContinuation;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContextualContinuation {
    public OneTimeWidgetUpdate caller;
    public Object lastResult;
    public int suspendState;

    public SuspendContinuation(OneTimeWidgetUpdate owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final OneTimeWidgetUpdate owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
