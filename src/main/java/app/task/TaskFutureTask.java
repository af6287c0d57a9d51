/*
 * Wraps a Callable in a FutureTask whose completion hook reports to its owner in one of two ways,
 * picked by kind. For a TaskRunner owner it posts a result only when the callable never started,
 * which covers a task cancelled before it ran. For a LottieTask owner it forwards the computed
 * LottieResult or a failure.
 */
package app.task;

import android.util.Log;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * kind 0 backs a TaskRunner. Any other kind reports to a LottieTask owner.
 */
public final class TaskFutureTask extends FutureTask {
    public final Object owner;
    public final int kind;

    public TaskFutureTask(final Object owner, final Callable callable, int kind) {
        super(callable);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void done() {
        switch (this.kind) {
            default: {
                // A cancelled future reports nothing to a LottieTask owner. An execution or
                // interrupt failure is wrapped in a LottieResult and passed on.
                if (!this.isCancelled()) {
                    try {
                        ((LottieTask) this.owner).a((LottieResult)this.get());
                    }
                    catch (InterruptedException | ExecutionException ex) {
                        ((LottieTask) this.owner).a(new LottieResult((Throwable)ex));
                    }
                }
                return;
            }

            case 0: {
                try {
                    // get() returns at once because done() runs after completion.
                    // TaskCallable.call sets started as its first step, so a false value means
                    // call never ran and no result has been posted yet.
                    final Object value = this.get();
                    if (!((TaskRunner)owner).started.get()) {
                        ((TaskRunner) owner).postResult(value);
                    }
                }
                catch (CancellationException ex) {
                    if (!((TaskRunner) owner).started.get()) {
                        ((TaskRunner) owner).postResult(null);
                    }
                }
                catch (ExecutionException ex) {
                    // A failure inside the callable is rethrown unchecked with its original cause,
                    // so it surfaces on the thread that completed the future.
                    throw new RuntimeException("An error occurred while executing doInBackground()", ex.getCause());
                }
                catch (InterruptedException ex) {
                    Log.w("AsyncTask", (Throwable)ex);
                }
                catch (Throwable t) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", t);
                }
                return;
            }

        }
    }
}
