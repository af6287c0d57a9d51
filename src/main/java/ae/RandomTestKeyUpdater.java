/*
 * Suspend lambda over a DataStore MutablePreferences that stores a new random number, as text,
 * under the random_test key. invoke makes a fresh instance bound to the given preferences through
 * create, then runs invokeSuspend at once, which writes the value and returns Unit without ever
 * suspending.
 */
package ae;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutine.impl.RestrictedSuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.MutablePreferences;

public final class RandomTestKeyUpdater extends RestrictedSuspendLambda implements Function2 {

    /**
     * Set only by create; invokeSuspend casts it back to MutablePreferences.
     */
    public Object mutablePreferences;

    public RandomTestKeyUpdater(final Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final RandomTestKeyUpdater randomTestKeyUpdater = new RandomTestKeyUpdater(continuation);
        randomTestKeyUpdater.mutablePreferences = obj;
        return randomTestKeyUpdater;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RandomTestKeyUpdater)this.create((MutablePreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        ((MutablePreferences)this.mutablePreferences).set(PreferenceKeys.randomTestKey, String.valueOf(Math.random()));
        return Unit.INSTANCE;
    }
}
