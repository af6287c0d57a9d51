package xdm;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.dispatch.MessageDispatcher;

/**
 * Shows the update agent's toasts on the main thread: a message with what 1 carries the text in
 * obj and the duration in arg1 (see MessageDispatcher's kind 3). One toast is reused for all.
 */
public final class ToastHandler {
    public static final ToastHandler instance = new ToastHandler();
    public static Toast toast;

    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(3, this));
}
