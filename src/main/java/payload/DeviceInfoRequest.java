package payload;

/**
 * The earbuds' identity as the update server registers them: device id, model, serial number,
 * sales code and software version.
 */
public final class DeviceInfoRequest {
    public final String deviceId;
    public final String modelName;
    public final String serialNumber;
    public final String salesCode;
    public final String softwareVersion;

    public DeviceInfoRequest(String deviceId, String modelName, String serialNumber, String salesCode, String softwareVersion) {
        this.deviceId = deviceId;
        this.modelName = modelName;
        this.serialNumber = serialNumber;
        this.salesCode = salesCode;
        this.softwareVersion = softwareVersion;
    }
}
