package bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.oobe.AgeVerifyCoroutine;

/**
 * Hands the account's age (an Integer, or null when it could not be had) on to AgeVerifyCoroutine,
 * which answers the age check to the listener (kind 2): true for an age of 0 to 13, false for an
 * older or a missing age.
 */
public final class CallbackBridge implements Function1<Object, Unit> {
    public final int kind;
    public final Function1 listener;

    public CallbackBridge(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Unit invoke(Object age) {
        new AgeVerifyCoroutine((Integer) age, this.listener, null).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
