/*
 * Runs a TaskRunner's background load on an executor thread and hands the outcome to the runner's
 * postResult, which posts it to the main-thread handler.
 */
package app.task;

import android.os.Binder;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public Object[] args;
    public final TaskRunner owner;

    public TaskCallable(TaskRunner runner) {
        this.owner = runner;
    }

    @Override
    public final Object call() {
        final TaskRunner runner = owner;
        // Set before any work. TaskRunnerFuture.done() checks it to avoid a second post.
        runner.started.set(true);
        Object result = null;
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            Void[] params = (Void[]) args;
            result = runner.task.load();
            Binder.flushPendingCommands();
        }
        catch (Throwable t) {
            // On any failure the runner is marked failed and a result (null if load threw) is
            // still posted before the throwable propagates, so the handler still hears about the
            // run and releases the runner's latch.
            try {
                runner.failed.set(true);
                throw t;
            }
            finally {
                runner.postResult(result);
            }
        }
        runner.postResult(result);
        return result;
    }
}
