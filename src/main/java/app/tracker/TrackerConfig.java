package app.tracker;

public final class TrackerConfig {

    public String trackingId;

    public String uiVersion;

    public boolean autoDeviceId;

    // Nothing sets or reads it; it was one of TaggedDispatcher's kinds, which one is not known.
    public Object deviceInfo;

    public int statusCode;

    /**
     * The tracker constructor rejects this default. autoDeviceId must be set to true.
     */
    public TrackerConfig() {
        autoDeviceId = false;
        statusCode = -1;
    }
}
