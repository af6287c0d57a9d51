/*
 * Pairs a TaskRunner with the values it posts; args[0] holds the result.
 */
package app.task;

public final class TaskResult {
    public final TaskRunner task;
    public final Object[] args;

    public TaskResult(final TaskRunner task, final Object... args) {
        this.task = task;
        this.args = args;
    }
}
