package app.tracker;

/**
 * A device state followed through broadcasts (trackerType 0 charging, 1 battery not low, any other
 * storage not low); listeners read state, setState changes it.
 */
public final class BroadcastStateTracker {
    public final int trackerType;
    public volatile Boolean state;

    public BroadcastStateTracker(int trackerType) {
        this.trackerType = trackerType;
    }

    public void setState(Boolean newState) {
        this.state = newState;
    }
}
