package scheduling;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The scheduled executors the app keeps alive; a periodic task purges their canceled tasks and
 * drops the ones that were shut down.
 */
public final class ExecutorRegistry {
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Boolean> executors = new ConcurrentHashMap<>();

    private ExecutorRegistry() {
    }
}
