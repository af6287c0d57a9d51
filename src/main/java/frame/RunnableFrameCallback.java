package frame;

import android.view.Choreographer;

/**
 * Runs a task on the next frame the choreographer draws.
 */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable task;
    public final int kind;

    public RunnableFrameCallback(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
