/*
 * Suspend lambda that takes a Boolean, logs "get uiready" with that value under the
 * GWT:OneTimeUpdate tag, and returns the same value without suspending. invoke unboxes the
 * Boolean, builds a fresh instance holding it through create, and runs invokeSuspend on that
 * instance. For example, invoke(true, cont) logs the prefix followed by "get uiready true" and
 * returns true.
 */
package app.uiready;

import android.util.Log;

import coroutine.impl.RestrictedSuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.util.CommonUtils;

public final class UiReadyUpdate extends RestrictedSuspendLambda implements Function2 {
    public boolean uiReady;

    public UiReadyUpdate(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UiReadyUpdate oneTimeUpdate = new UiReadyUpdate(completion);
        oneTimeUpdate.uiReady = (Boolean) obj;
        return oneTimeUpdate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the flag is read.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean ready = this.uiReady;
        String message = "get uiready " + ready;
        CommonUtils.checkParameterNotNull(message, "msg");
        Log.i("GWT:OneTimeUpdate", com.bumptech.glide.c_2.i + " " + message);
        return ready;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean ready = ((Boolean) obj).booleanValue();
        return ((UiReadyUpdate) create(Boolean.valueOf(ready), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
