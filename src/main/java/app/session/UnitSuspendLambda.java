/*
 * One-argument suspend lambda that does nothing and completes with Unit.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine.impl.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;

public final class UnitSuspendLambda extends RestrictedSuspendLambda implements Function1 {
    public UnitSuspendLambda(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result input is rethrown here; otherwise the call completes at once.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override // ik.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        UnitSuspendLambda unitSuspendLambda = new UnitSuspendLambda(continuation);
        Unit unit = Unit.INSTANCE;
        // Runs on a new instance for each call and never suspends.
        unitSuspendLambda.invokeSuspend(unit);
        return unit;
    }
}
