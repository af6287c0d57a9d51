package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

/**
 * Hears the age check's answer for the ask-parent screen in its fragment form: the age (null when
 * the account has none) is checked on the UI thread of the fragment's activity, as
 * VerifyAgeRunnable's type 1. The activity form is app.ui4.DispatchLambda's kind 29.
 */
public final class AskParentCallback extends Lambda implements Function1 {
    // Which callback this is; 0, the only kind, is the age answer.
    public final int kind;
    public final Object target;

    public AskParentCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer age = (Integer) obj;
        AskParentFragment fragment = (AskParentFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment must still be attached; the check always runs on its activity's UI thread.
        FragmentActivity activity = fragment.requireActivity();
        activity.runOnUiThread(new VerifyAgeRunnable(age, 1, fragment));
        return Unit.INSTANCE;
    }
}
