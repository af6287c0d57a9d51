package app.tracker;

/**
 * The storage-not-low state tracker of the work constraints: its log tag.
 */
public final class StorageStateTracker {
    public static final String TAG = "WM-StorageNotLowTracker";

    private StorageStateTracker() {
    }
}
