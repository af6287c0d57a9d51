package app.receiver;

/**
 * What ActionReceiver's kind 0 runs on each broadcast it gets (written there under the name
 * IntentTask, which the update panels' base holds). Nothing in the app builds a kind 0 receiver.
 */
public interface ChangeHandler {
    void handle();
}
