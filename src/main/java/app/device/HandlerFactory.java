package app.device;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
    /**
     * Creates a handler whose messages are not held back by synchronization barriers.
     */
    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync exists from API 28, and a null looper throws.
        return Handler.createAsync(looper);
    }
}
