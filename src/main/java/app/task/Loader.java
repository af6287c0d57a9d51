package app.task;

import android.content.Context;

import task.ReceiverCallback;

/**
 * The base of the app's loaders: its state flags, the LoaderInfo that listens to it, and the
 * running task and the one being cancelled. A load is cancelled here; a loaded value goes to
 * deliverResult.
 */
public abstract class Loader {
    public final Context context;
    public int id;
    public ReceiverCallback listener;
    public boolean started;
    public boolean reset = true;
    public boolean abandoned;
    public boolean contentChanged;
    public boolean processingChange;
    public volatile TaskRunner task;
    public volatile TaskRunner cancellingTask;

    public Loader(Context context) {
        // The application context is kept, so a loader never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Hands a loaded value on to the listener. */
    public abstract void deliverResult(Object value);

    /**
     * Cancels the current task. A task that is still running is kept as cancellingTask until it
     * reports; a load cancelled while stopped counts as a content change. Returns whether the
     * task was cancelled.
     */
    public boolean cancelLoad() {
        TaskRunner runner = this.task;
        if (runner == null) {
            return false;
        }
        if (!this.started) {
            this.contentChanged = true;
        }
        if (this.cancellingTask != null) {
            // A task is already being cancelled: the current one has not run and is dropped.
            this.task = null;
            return false;
        }
        boolean cancelled = runner.future.cancel(false);
        if (cancelled) {
            this.cancellingTask = runner;
        }
        this.task = null;
        return cancelled;
    }

    /** Stops the loader for good: its load is cancelled and its state goes back to reset. */
    public void destroy() {
        cancelLoad();
        this.reset = true;
        this.started = false;
        this.abandoned = false;
        this.contentChanged = false;
        this.processingChange = false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append(getClass().getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" id=");
        sb.append(this.id);
        sb.append("}");
        return sb.toString();
    }
}
