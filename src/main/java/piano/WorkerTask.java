/*
 * Wraps a subclass's execute in start and end log lines; a throw skips the end line.
 */
package piano;

import logging.AppLog;

public abstract class WorkerTask implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        AppLog.info("Piano_WorkerTask", "execute()");
        execute();
        AppLog.info("Piano_WorkerTask", "execute()_end");
    }
}
