package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;

/**
 * Hears the age check's answer for the ask-parent screen: the age (null when the account has none)
 * is checked on the screen's UI thread by VerifyAgeRunnable. Kind 0 is the fragment form
 * (VerifyAgeRunnable's type 1); kind 1 the activity form, app.ui4.DispatchLambda's kind 29, which
 * the activity's callers use since that merged class holds library internals that don't compile.
 */
public final class AskParentCallback extends Lambda implements Function1 {
    // Which screen form hears the answer: 0 the fragment, 1 the activity.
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
        if (kind == 1) {
            AskParentActivity askParentActivity = (AskParentActivity) this.target;
            Activity hostActivity = askParentActivity.activityRef;
            // hostActivity must be set. The task always runs on that activity's UI thread.
            Intrinsics.checkNotNull(hostActivity);
            hostActivity.runOnUiThread(new VerifyAgeRunnable(age, 0, askParentActivity));
            return Unit.INSTANCE;
        }
        AskParentFragment fragment = (AskParentFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment must still be attached; the check always runs on its activity's UI thread.
        FragmentActivity activity = fragment.requireActivity();
        activity.runOnUiThread(new VerifyAgeRunnable(age, 1, fragment));
        return Unit.INSTANCE;
    }
}
