package bridge;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns the account's age (an Integer, or null when it could not be had) into the yes/no answer
 * of the age check and hands it to the listener (kind 2). The check stays in force: an unknown
 * age, or one below 14, answers true, so the ask-parent step comes next.
 */
public final class CallbackBridge implements Function1<Object, Unit> {
    /** Below this age a parent has to agree for the user. */
    public static final int MIN_AGE = 14;
    private static final String TAG = "OOB:AgeVerificationUtil";

    public final int kind;
    public final Function1 listener;

    public CallbackBridge(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Unit invoke(Object age) {
        boolean needsParent = !(age instanceof Integer) || (Integer) age < MIN_AGE;
        Log.i(TAG, "needToShowAgeVerification : " + needsParent + " (age " + age + ")");
        this.listener.invoke(needsParent);
        return Unit.INSTANCE;
    }
}
