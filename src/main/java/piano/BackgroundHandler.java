/*
 * Handler that runs on the looper of the given HandlerThread, which must already be started. It
 * posts a HandlerTask on creation and again on reset, and it forwards messages to callback,
 * dropping them while callback is null.
 */
package piano;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public final class BackgroundHandler extends Handler {
    public static final int AVAIL_RUN = 0;
    public Callback callback;
    public final HandlerThread thread;

    public BackgroundHandler(HandlerThread handlerThread) {
        super(handlerThread.getLooper());
        this.callback = null;
        this.thread = handlerThread;
        post(new HandlerTask(this, 1));
    }

    public final void reset() {
        // Drops every pending message and runnable before posting the new task.
        removeCallbacksAndMessages(null);
        post(new HandlerTask(this, AVAIL_RUN));
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.callback != null) {
            callback.handleMessage(message);
        }
    }
}
