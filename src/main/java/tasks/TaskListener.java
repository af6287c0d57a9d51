package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Takes a listener off a task once it is no longer wanted.
 */
public interface TaskListener {
    void removeListener(Task task);
}
