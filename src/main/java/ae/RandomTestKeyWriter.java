/*
 * Performs the same write as the updater: a Function2 suspend lambda that, given a
 * MutablePreferences and a continuation, binds the preferences to a new instance through create
 * and runs invokeSuspend immediately. That step puts a fresh Math.random value, converted to a
 * string, under the random_test key and completes with Unit, never returning the suspended marker.
 */
package ae;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutine.impl.RestrictedSuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.MutablePreferences;

public final class RandomTestKeyWriter extends RestrictedSuspendLambda implements Function2 {
    public Object mutablePreferences;

    public RandomTestKeyWriter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RandomTestKeyWriter randomTestKeyWriter = new RandomTestKeyWriter(continuation);
        randomTestKeyWriter.mutablePreferences = obj;
        return randomTestKeyWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RandomTestKeyWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure carried by the resume value, if any, before the preferences are
        // touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.mutablePreferences).set(PreferenceKeys.randomTestKey, String.valueOf(Math.random()));
        return Unit.INSTANCE;
    }
}
