package app.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the named worker threads of background executors; kind 1 names the heartbeat
 * executor's thread.
 */
public final class BackgroundThreadFactory implements ThreadFactory {
    public final int kind;

    public BackgroundThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        if (kind == 1) {
            return new Thread(runnable, "heartbeat-information-executor");
        }
        return new Thread(runnable);
    }
}
