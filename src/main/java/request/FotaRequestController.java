package request;

import callback.DeviceInfoCallback;

/**
 * The callback waiting for the earbuds' identity while they are being registered.
 */
public final class FotaRequestController {
    public static DeviceInfoCallback callback;

    private FotaRequestController() {
    }
}
