package api;

import android.os.Handler;
import android.os.Looper;

import app.task.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared runners: execute() hands work to a pool of low-priority daemon threads
 * (NamedThreadFactory kind 2), post() to the main thread.
 */
public final class RuntimeInfo {
    private static volatile RuntimeInfo instance;

    private final ExecutorService background = Executors.newCachedThreadPool(new NamedThreadFactory(this));
    private final Handler main = new Handler(Looper.getMainLooper());

    private RuntimeInfo() {
    }

    public static RuntimeInfo getInstance() {
        if (instance == null) {
            synchronized (RuntimeInfo.class) {
                if (instance == null) {
                    instance = new RuntimeInfo();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        background.execute(task);
    }

    public void post(Runnable task) {
        main.post(task);
    }
}
