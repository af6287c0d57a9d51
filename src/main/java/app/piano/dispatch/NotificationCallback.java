package app.piano.dispatch;

/**
 * Empty marker interface; it declares no methods for implementers to provide.
 */
public interface NotificationCallback {
}
