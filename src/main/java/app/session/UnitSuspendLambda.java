package app.session;

import kotlin.coroutines.Continuation;
import bk.CoroutineSingletons;
import coroutine.impl.RestrictedSuspendLambda;
import ik.ComposableFunction1;
import qk.ComposeUtils;
import app.kt.Unit;

public final class UnitSuspendLambda extends RestrictedSuspendLambda implements ComposableFunction1 {
    public UnitSuspendLambda(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with is a failure.
        ComposeUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override // ik.ComposableFunction1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        UnitSuspendLambda unitSuspendLambda = new UnitSuspendLambda(continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once and drops its return; invoke always yields Unit.
        unitSuspendLambda.invokeSuspend(unit);
        return unit;
    }
}
