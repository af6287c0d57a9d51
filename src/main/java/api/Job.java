/*
 * Contract for a runnable task that also reports an integer priority.
 */
package api;

public interface Job {
    void run();

    int getPriority();
}
