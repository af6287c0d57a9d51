package notify;

/**
 * The update notices the screens show; DEFAULT is the plain one, with no download pending.
 */
public enum NotifyTypes {
    DEFAULT
}
