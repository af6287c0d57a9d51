package app.task;

import android.content.Context;

/**
 * A loader whose value is loaded by a TaskRunner on the background pool. It keeps one running
 * task and at most one being cancelled; a new load waits until the cancelled one has reported.
 */
public abstract class AomBroadcastReceiver extends Loader {

    public AomBroadcastReceiver(Context context) {
        super(context);
    }

    /** Runs on the background thread: the loaded value. */
    public abstract Object load();

    /** A value that is not kept (replaced, or loaded after its load was dropped) is released here. */
    public abstract void onValueChanged(Object value);

    /** Starts the current task unless a cancelled one still has to report. */
    public final void executePendingTask() {
        TaskRunner runner = this.task;
        if (this.cancellingTask != null || runner == null) {
            return;
        }
        // A runner runs once: 1 is pending, 2 running, 3 finished.
        if (runner.state != 1) {
            throw new IllegalStateException(runner.state == 2
                    ? "Cannot execute task: the task is already running."
                    : "Cannot execute task: the task has already been executed (a task can be executed only once)");
        }
        runner.state = 2;
        runner.worker.args = null;
        TaskRunner.executor.execute(runner.future);
    }

    /** The task posted to run later starts now. */
    public final void runPendingTask() {
        executePendingTask();
    }

    /**
     * A task's value that is not delivered: it is released, and when it was the task being
     * cancelled, a change it was handling counts as unhandled again and the next task starts.
     */
    public final void onTaskCancelled(TaskRunner runner, Object value) {
        if (value != null) {
            onValueChanged(value);
        }
        if (this.cancellingTask != runner) {
            return;
        }
        if (this.processingChange) {
            if (this.started) {
                cancelLoad();
                this.task = new TaskRunner(this);
            } else {
                this.contentChanged = true;
            }
        }
        this.cancellingTask = null;
        executePendingTask();
    }
}
