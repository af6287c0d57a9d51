/*
 * Base class for continuations that carry a coroutine context. The context comes from the
 * completion unless one is passed in. The class also keeps the intercepted wrapper of itself, so
 * the wrapper can be handed back to the context's interceptor when the continuation is released.
 */
package coroutine.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;


public abstract class ContextualContinuation extends BaseContinuation {

    /**
     * Holds the wrapper made by interception. It is set outside this class and replaced by the
     * completed marker on release.
     */
    public transient Continuation intercepted;

    public final CoroutineContext context;

    public ContextualContinuation(Continuation completion) {
        // A null completion leaves the context null, and getContext then fails its not-null check.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // Skipped when nothing was intercepted, or when the interceptor returned this continuation
        // itself, because there is then no separate wrapper to release.
        if (intercepted != null && intercepted != this) {
            Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            // the element stored under the interceptor key must be an interceptor
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            interceptor.releaseInterceptedContinuation(intercepted);
        }
        // The marker is set whether or not a release happened.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public ContextualContinuation(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }
}
