package app.fota;

/**
 * The earbuds' software update as the app tracks it: whether an update runs in the background, is
 * in progress, transferring, finished. The flags are shared by the whole app; change them while
 * holding {@link #lock}.
 */
public final class FotaState {
    public static final Object lock = new Object();
    public static final Object backgroundLock = lock;
    public static final Object LOCK = lock;

    /** The update was started in the background (auto update). */
    public static volatile boolean isBackground;
    public static volatile boolean backgroundFota;
    /** An update is in progress. */
    public static volatile boolean inProgress;
    /** The package is being copied to the earbuds. */
    public static volatile boolean transferring;
    /** The update job is running. */
    public static volatile boolean running;
    public static volatile boolean isRunning;
    /** The last update has ended. */
    public static volatile boolean isFinished;
}
