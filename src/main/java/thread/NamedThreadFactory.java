package thread;

import java.util.concurrent.ThreadFactory;

import app.util.CommonUtils;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String threadName;

    public NamedThreadFactory(String name, boolean daemon) {
        this.threadName = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.threadName;
        // Checked per call, so a null name fails only when a thread is requested.
        CommonUtils.checkParameterNotNull(name, "$name");
        // Every thread from this factory shares the same name.
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
