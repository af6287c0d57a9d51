package accessory.core;

/**
 * What the core service knows of the earbuds it is connected to: address and id, firmware
 * version, the state of each bud, the voice detect mode, the log state (negative when the
 * earbuds keep no log) and why the last connection ended.
 */
public final class ConnectedDeviceInfo {
    public String address;
    public String deviceId;
    public String firmwareVersion;
    public int leftStatus;
    public int rightStatus;
    public int logState;
    public int disconnectedReason;
}
