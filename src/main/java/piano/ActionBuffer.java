package piano;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import logging.AppLog;

/**
 * Runs an action at most once per interval on the main thread: a request that comes sooner after
 * the last run waits for the rest of the interval, and requests in the meantime fold into that one
 * run (a slider's many changes send one command). The run itself (ActionRunner) records
 * lastActionTime and calls action.
 */
public final class ActionBuffer {
    public final Runnable action;
    public final long interval;
    /** Uptime of the last run, 0 before any. */
    public long lastActionTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runner = new ActionRunner(this);

    public ActionBuffer(Runnable action, long interval) {
        this.action = action;
        this.interval = interval;
    }

    /** Asks for a run: now when the interval has passed since the last one, else when it will have. */
    public void start() {
        handler.removeCallbacks(runner);
        long wait = lastActionTime + interval - SystemClock.uptimeMillis();
        AppLog.log("Piano_ActionBuffer", "start() : wait " + Math.max(wait, 0L));
        handler.postDelayed(runner, Math.max(wait, 0L));
    }

    /** Runs the action at once, in place of a waiting request if there is one. */
    public void flush() {
        handler.removeCallbacks(runner);
        runner.run();
    }
}
