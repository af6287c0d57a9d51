package piano;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;

/**
 * The run of an ActionBuffer: records the run's uptime as the buffer's lastActionTime and calls the
 * buffer's action, if one is set (app.push.DispatchRunnable's kind 2).
 */
public final class ActionRunner implements Runnable {
    public final ActionBuffer actionBuffer;

    public ActionRunner(ActionBuffer actionBuffer) {
        this.actionBuffer = actionBuffer;
    }

    @Override
    public final void run() {
        ActionBuffer actionBuffer = this.actionBuffer;
        Intrinsics.checkNotNullParameter(actionBuffer, "this$0");
        // The time is recorded before the action runs, and it is recorded even when no
        // action is set.
        long uptimeMillis = SystemClock.uptimeMillis();
        actionBuffer.lastActionTime = uptimeMillis;
        AppLog.log("Piano_ActionBuffer", "mActionRunnable.run() : " + uptimeMillis);
        Runnable runnable = actionBuffer.action;
        if (runnable != null) {
            runnable.run();
        }
    }
}
