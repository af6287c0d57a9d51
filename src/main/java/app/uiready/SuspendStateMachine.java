/*
 * Continuation used to resume OneTimeWidgetUpdate.clearResource. Resuming stores the result, sets
 * the top bit of suspendState, and calls clearResource again with null for all six other
 * arguments. Anything it needs across a suspension must therefore live in this object's fields.
 */
package app.uiready;

import coroutine.impl.ContextualContinuation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import androidx.glance.appwidget.AppWidgetId;

public final class SuspendStateMachine extends ContextualContinuation {
    public CoroutineScope scope;
    public AppWidgetId session;
    public Object lastResult;
    public int suspendState;

    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.suspendState |= Integer.MIN_VALUE;
        return OneTimeWidgetUpdate.clearResource(null, null, null, null, null, null, this);
    }
}
