package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the account's age (an Integer, or null when it could not be had) from the age request
 * that the ask-parent fragment's button starts (kind 0), and runs the fragment's age check with it
 * on the UI thread (VerifyAgeRunnable type 1), as the ask-parent screen does for itself.
 */
public final class AskParentCallback implements Function1<Object, Unit> {
    public final int kind;
    public final AskParentFragment fragment;

    public AskParentCallback(int kind, AskParentFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object age) {
        // The host activity is set once the fragment's view exists, before its button can be used.
        fragment.hostActivity.runOnUiThread(new VerifyAgeRunnable(age, 1, fragment));
        return Unit.INSTANCE;
    }
}
