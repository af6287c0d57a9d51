/*
 * One-argument suspend lambda that launches a TimedBlockLambda in the holder's scope and replaces
 * the job tracked in the holder's shared reference.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.impl.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.v1_2;
import kotlin.ResultKt;
import sk.BuildersKt;
import kotlin.Unit;

public final class StartJobLambda extends RestrictedSuspendLambda implements Function1 {
    public final ScopeHolder scope;

    public StartJobLambda(ScopeHolder scopeHolder, Continuation continuation) {
        super(1, continuation);
        this.scope = scopeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The same timeout from SessionRunner applies to every launch; it is not taken from the
        // holder.
        long timeoutMillis = SessionRunner.timeoutMillis;
        ScopeHolder scopeHolder = this.scope;
        CoroutineScope coroutineScope = scopeHolder.scope;
        v1_2 job = BuildersKt.launch(coroutineScope, null, 0, new TimedBlockLambda(scopeHolder.key, timeoutMillis, scopeHolder.onSuccess, scopeHolder, coroutineScope, scopeHolder.onError, null), 3);
        // Store the new job and cancel the one it replaces.
        Job previous = (Job) scopeHolder.job.getAndSet(job);
        if (previous != null) {
            // The previous job is cancelled only after the new one is launched and stored, so both
            // can run briefly at the same time.
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
        return Unit.INSTANCE;
    }

    @Override // ik.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        StartJobLambda startJobLambda = new StartJobLambda(this.scope, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once with a fresh instance; it never suspends, so the call returns Unit
        // directly.
        startJobLambda.invokeSuspend(unit);
        return unit;
    }
}
