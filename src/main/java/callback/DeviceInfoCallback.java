package callback;

import payload.DeviceInfoRequest;

/**
 * Takes the earbuds' identity once it has been read, to go on with their registration.
 */
public abstract class DeviceInfoCallback {
    public abstract void onDeviceInfoReady(DeviceInfoRequest request);

    /** Stops the hand-off when no callback is waiting. */
    public static void checkNotNull(DeviceInfoCallback callback) {
        if (callback == null) {
            throw new IllegalStateException("no device info callback");
        }
    }
}
