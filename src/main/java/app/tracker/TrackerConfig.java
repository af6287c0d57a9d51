package app.tracker;

import app.support2.TaggedDispatcher;

public final class TrackerConfig {

    public String trackingId;

    public String uiVersion;

    public boolean autoDeviceId;

    public TaggedDispatcher deviceInfo;

    public int statusCode;

    /**
     * The tracker constructor rejects this default. autoDeviceId must be set to true.
     */
    public TrackerConfig() {
        autoDeviceId = false;
        statusCode = -1;
    }
}
