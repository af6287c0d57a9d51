/*
 * Ties one AomBroadcastReceiver load to a TaskCallable and its TaskRunnerFuture, which share this
 * runner's flags and latch. The worker posts its result through postResult to a main-thread
 * TaskMessageHandler, which delivers it, counts down the latch and moves state from 1 to 3.
 */
package app.task;

import android.os.Handler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Runnable {
    public volatile int state;
    public final AtomicBoolean failed;
    public final AtomicBoolean started;
    public final TaskCallable worker;
    public final TaskRunnerFuture future;
    public final CountDownLatch latch;
    public static final ThreadPoolExecutor executor;
    public static TaskMessageHandler handler;
    public final AomBroadcastReceiver task;

    static {
        // Five core threads, up to 128 in all, idle extra threads kept for one second and a queue
        // of ten. Threads are named "ModernAsyncTask #n".
        executor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10), new NamedThreadFactory(0));
    }

    public TaskRunner(final AomBroadcastReceiver task) {
        this.task = task;
        this.state = 1;
        this.failed = new AtomicBoolean();
        this.started = new AtomicBoolean();
        final TaskCallable callable = this.worker = new TaskCallable(this);
        this.future = new TaskRunnerFuture(this, callable);
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void run() {
        this.task.runPendingTask();
    }

    public final void postResult(Object result) {
        Handler target;
        // The shared handler is created lazily under the class lock, so concurrent first posts
        // build only one.
        synchronized (TaskRunner.class) {
            if (handler == null) {
                handler = new TaskMessageHandler(0);
            }
            target = handler;
        }
        target.obtainMessage(1, new TaskResult(this, result)).sendToTarget();
    }

}
