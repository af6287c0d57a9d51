/*
 * Runs as a coroutine body that turns a looked-up age into a yes/no for its listener. It never
 * suspends: invoke builds a fresh copy through create and runs invokeSuspend to completion with
 * Unit. A null age reports false, and otherwise the answer is whether the age lies within 0 to 13.
 */
package app.oobe;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ranges.IntRange;

public final class AgeVerifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 listener;
    public final Integer age;

    public AgeVerifyCoroutine(Integer age, Function1 listener, Continuation continuation) {
        super(2, continuation);
        this.age = age;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AgeVerifyCoroutine(age, listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body runs at once with Unit.INSTANCE as its resume value.
        return ((AgeVerifyCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, this rethrows it before the listener is
        // called.
        kotlin.ResultKt.throwOnFailure(obj);
        Log.i(AgeVerificationUtil.TAG, "mVerifyAgeListener, current age : " + this.age);

        // IntRange is inclusive at both ends, so 0 and 13 give true while -1 and 14 give false.
        if (this.age == null) {
            this.listener.invoke(Boolean.FALSE);
        } else {
            // true when the age lies between 0 and 13
            this.listener.invoke(new IntRange(0, 13).contains(this.age));
        }
        return Unit.INSTANCE;
    }
}
