package piano;

/**
 * Posted to a {@link BackgroundHandler}: tells its callback, through a message whose what is
 * kind, that the handler's thread is running (1, when the handler is made) or free again
 * ({@link BackgroundHandler#AVAIL_RUN}, after a reset).
 */
public final class HandlerTask implements Runnable {
    private final BackgroundHandler handler;
    public final int kind;

    public HandlerTask(BackgroundHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.handler.sendEmptyMessage(this.kind);
    }
}
