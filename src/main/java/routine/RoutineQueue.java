package routine;

import java.util.ArrayDeque;

import app.widget.AudioCalibrator;
import logging.AppLog;

/**
 * Routine actions that came while the earbuds were not ready wait in pendingQueue and run in
 * order once they are (ActionReceiver kind 7 on the extended status, DispatchRunnable kind 4
 * after the queue's wait). running marks a pass in progress, so one pass runs at a time.
 */
public final class RoutineQueue {
    /** The calibration helper the queued sound actions share. */
    public static AudioCalibrator calibrator;
    /** The waiting actions, or null when none came. */
    public static ArrayDeque<Runnable> pendingQueue;

    public boolean running;

    /** Runs the next waiting action; with none left the pass ends and the queue is dropped. */
    public void runNext() {
        ArrayDeque<Runnable> queue = pendingQueue;
        Runnable next = queue == null ? null : queue.poll();
        if (next == null) {
            AppLog.log("Piano_RoutineQueue", "queue done");
            pendingQueue = null;
            running = false;
            return;
        }
        next.run();
        runNext();
    }

    /** Runs every waiting action in order. */
    public void processQueue() {
        runNext();
    }
}
