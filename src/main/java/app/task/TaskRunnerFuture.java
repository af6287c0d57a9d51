package app.task;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The future that backs a TaskRunner (TaskFutureTask's kind 0, the only kind the app builds; that
 * merged class also holds a Lottie task's future, which reads Lottie's private members).
 */
public final class TaskRunnerFuture extends FutureTask {
    public final TaskRunner owner;

    public TaskRunnerFuture(final TaskRunner owner, final Callable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        try {
            final Object value = this.get();
            // The result is posted here only if the callable never started, for example
            // when it was cancelled first. Otherwise the callable has already posted it.
            if (!owner.started.get()) {
                owner.postResult(value);
            }
        }
        catch (CancellationException ex) {
            if (!owner.started.get()) {
                owner.postResult(null);
            }
        }
        catch (ExecutionException ex) {
            // The callable has already posted and marked itself failed. This rethrow
            // surfaces the cause on the executor thread.
            throw new RuntimeException("An error occurred while executing doInBackground()", ex.getCause());
        }
        catch (InterruptedException ex) {
            // An interrupt is only logged and no result is posted.
            Log.w("AsyncTask", (Throwable)ex);
        }
        catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing doInBackground()", t);
        }
    }
}
