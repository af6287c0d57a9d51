/*
 * Bundles what is needed to launch a timed job: a scope to launch in, a shared reference to the
 * current job, a key and success and error callbacks. Its own coroutine context is taken from a
 * separate delegate scope.
 */
package app.session;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeHolder implements CoroutineScope {
    /**
     * Shared slot for the running job; StartJobLambda swaps in each new job atomically.
     */
    public final AtomicReference job;
    public final String key;
    public final CoroutineScope scope;
    public final CoroutineScope delegate;
    public final Function2 onError;
    public final Function2 onSuccess;

    public ScopeHolder(CoroutineScope coroutineScope, AtomicReference atomicReference, CoroutineScope coroutineScope2, String key, Function2 onSuccess, Function2 onError) {
        this.job = atomicReference;
        this.scope = coroutineScope2;
        this.key = key;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.delegate = coroutineScope;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        // Taken from the first constructor argument, not from scope, which is where jobs are
        // launched.
        return this.delegate.getCoroutineContext();
    }
}
