/*
 * Supplies threads to executors in a style picked by kind at construction. Kinds 0 and 1 number
 * their threads from a per-factory counter that starts at 1, and every other kind, including the
 * kind 2 set by the RuntimeInfo constructor, builds unnamed daemon threads.
 */
package app.task;

import api.RuntimeInfo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object counter;

    public NamedThreadFactory(RuntimeInfo info) {
        kind = 2;
        counter = info;
    }

    public NamedThreadFactory(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.counter = new AtomicInteger(1);
        } else {
            this.counter = new AtomicInteger(1);
        }
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                // getAndIncrement is atomic, so threads made at the same time still get distinct
                // numbers: #1, then #2, and so on.
                return new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) counter).getAndIncrement());
            case 1:
                return new Thread(runnable, String.format("firebase-installations-executor-%d",  ((AtomicInteger) counter).getAndIncrement()));
            default: {
                final Thread thread = new Thread(runnable);
                // Priority 1 is Thread.MIN_PRIORITY, and as a daemon the thread does not keep the
                // JVM alive.
                thread.setPriority(1);
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
