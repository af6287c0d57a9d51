package update;

/**
 * The earbuds' side of an update, one for the app, with the state the earbuds reported: a
 * modified (unofficial) software on them blocks updates.
 */
public final class AutoUpdateManager {
    public static final AutoUpdateManager instance = new AutoUpdateManager();
    public static final UpdateState updateState = new UpdateState();

    /** What the earbuds reported about their software. */
    public static final class UpdateState {
        public volatile boolean modified;
    }
}
