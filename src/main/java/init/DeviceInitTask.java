package init;

import app.midetix.DeviceInfoCallback;

import log.FotaLog;

import piano.core.DeviceInfoClient;

/**
 * Initialises the earbuds' update state again (for the given reason): asks the earbuds for their
 * device info, stores it for the update agent and resumes a pending download (the device info
 * callback's get-device-info kind).
 */
public final class DeviceInitTask {
    public final InitType type;

    public DeviceInitTask(InitType type) {
        this.type = type;
    }

    public void execute() {
        FotaLog.debug("init device by " + this.type);
        new DeviceInfoClient().request(new DeviceInfoCallback(2, this));
    }
}
