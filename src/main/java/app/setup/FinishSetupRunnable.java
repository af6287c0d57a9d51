/*
 * Carries out one step of finishing the YouAreAllSetActivity, chosen by the action code;
 * AnimationStartRunnable posts codes 0 and 1 with delays. Code 0 marks the done animation as
 * finished and posts code 2 only when CoreService2 allows. Code 1 always posts code 3, and codes
 * 2, 3 and any other value call finishSetupWizard2. Follow-up steps go through the activity's
 * handler rather than running inline.
 */
package app.setup;

import android.os.Handler;
import android.util.Log;

import setup.CheckBoxSelection;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity;

import accessory.core.CoreService2;

public final class FinishSetupRunnable implements Runnable {
    public final int action;
    public final com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity activity;

    public FinishSetupRunnable(com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity youAreAllSetActivity, int i) {
        this.action = i;
        this.activity = youAreAllSetActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        com.samsung.accessory.obsato.module.setupwizard.YouAreAllSetActivity youAreAllSetActivity = this.activity;
        switch (i) {
            case 0:
                int staticValue = YouAreAllSetActivity.UNUSED_STATIC_INT;
                youAreAllSetActivity.getClass();
                Log.i("Piano_YouAreAllSetActivity", "doneVIAnimation()");
                // Finishes now only when the earbuds are ready or no connection is under way.
                // Otherwise nothing is posted and the timeout step finishes later.
                youAreAllSetActivity.isDoneRequested = true;

                CoreService2 coreService = Application.coreService;
                // isDoneRequested is already set before this check, so the request is recorded
                // even when nothing is posted. For example, extendedStatusReady false with
                // isBusy() true posts nothing; either one changing lets code 2 be posted.
                if (coreService.extendedStatusReady || !coreService.isBusy()) {
                    Handler handler = youAreAllSetActivity.handler;
                    handler.post(new FinishSetupRunnable(youAreAllSetActivity, 2));
                    return;
                }
                return;
            case 1:
                int timeoutValue = YouAreAllSetActivity.UNUSED_STATIC_INT;
                youAreAllSetActivity.getClass();
                Log.i("Piano_YouAreAllSetActivity", "timeoutFinishSetupWizard()");
                // This posts rather than calls, so the finish runs as its own handler message
                // after this one returns.
                youAreAllSetActivity.handler.post(new FinishSetupRunnable(youAreAllSetActivity, 3));
                return;
            case 2:
                //Completed:
                int completedValue = YouAreAllSetActivity.UNUSED_STATIC_INT;
                // Codes 2 and 3 differ only in which path posted them; both end in the same call.
                youAreAllSetActivity.finishSetupWizard2();
                return;
            case 3:
                //Timeout:
                int expiredValue = YouAreAllSetActivity.UNUSED_STATIC_INT;
                youAreAllSetActivity.finishSetupWizard2();
                return;
            default:
                int selection = CheckBoxSelection.selectedIndex;
                int defaultValue = YouAreAllSetActivity.UNUSED_STATIC_INT;
                youAreAllSetActivity.finishSetupWizard2();
                return;
        }
    }
}
