package coroutine.impl;

import kotlin.jvm.internal.Intrinsics;
import context.Continuation;
import context.ContextElement;
import context.ContinuationInterceptor;
import context.CoroutineContext;
import keys.ContextKeys;

import kotlinx.coroutines.internal.d_2;

/**
 * Continuation that keeps a fixed context. The one-argument constructor takes the completion's
 * context, or null when there is no completion.
 */
public abstract class ContextualContinuation extends BaseContinuation {

    public transient Continuation intercepted;

    public final CoroutineContext context;

    public ContextualContinuation(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        // Throws when the context is null, as with a null completion.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // Null or self means nothing was intercepted, so only a separate wrapper is released.
        if (intercepted != null && intercepted != this) {
            ContextElement element = getContext().get(ContextKeys.INTERCEPTOR);
            Intrinsics.checkNotNull(element);
            // the element stored under the interceptor key must be an interceptor
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            ((d_2) intercepted).m();
        }
        // Set to the released marker on every call, even when nothing was released.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }

    public ContextualContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }
}
