/*
 * Holds the saved state for resuming ComposeRoot.run. Resuming through o stores the result, sets
 * the top bit of label and calls run again with null arguments and this continuation.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;

import android.content.Context;

import coroutine.impl.c_2;

import app.glance.session.o2_2;

public final class SuspendingContinuation extends c_2 {
    public o2_2 state;
    public Context context;
    public Object result;
    public int label;

    public SuspendingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ComposeRoot.run(null, null, this);
    }
}
