package androidx.lifecycle;

import android.os.Message;

/**
 * Handles the messages a MessageDispatcher of kind 0 routes to it; what a message means is the
 * handler's own.
 */
public interface q0_2 {
    void d(Message msg);
}
