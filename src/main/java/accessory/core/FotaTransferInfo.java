package accessory.core;

/**
 * The connected earbuds' identity as a software transfer reports it: model name and number,
 * serial number, firmware version and region, copied from the core service's model info.
 */
public final class FotaTransferInfo {
    public final String modelName;
    public final String modelNumber;
    public final String serialNumber;
    public final String firmwareVersion;
    public final String region;

    public FotaTransferInfo(String modelName, String modelNumber, String serialNumber, String firmwareVersion, String region) {
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.serialNumber = serialNumber;
        this.firmwareVersion = firmwareVersion;
        this.region = region;
    }
}
