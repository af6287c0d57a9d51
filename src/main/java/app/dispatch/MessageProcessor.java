package app.dispatch;

import android.os.Message;

/**
 * Takes the messages a MessageDispatcher of kind 1 routes to it; a failure it throws is only
 * logged by the dispatcher.
 */
public interface MessageProcessor {
    void process(Message msg);
}
