package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors the app hands to tasks: the shared instance runs tasks one after another on a
 * background thread; one made with a kind runs each task at once on the calling thread.
 */
public final class TaskExecutor implements Executor {
    private static TaskExecutor instance;

    public final int kind;
    private final ExecutorService background;

    public TaskExecutor(int kind) {
        this.kind = kind;
        this.background = null;
    }

    private TaskExecutor() {
        this.kind = 0;
        this.background = Executors.newSingleThreadExecutor();
    }

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable task) {
        if (background != null) {
            background.execute(task);
        } else {
            task.run();
        }
    }
}
