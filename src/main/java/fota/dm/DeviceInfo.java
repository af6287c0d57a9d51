package fota.dm;

/**
 * The earbuds as the update server knows them, sent with an update request: the account guid,
 * model, IMEI, serial number, sales code and extra information.
 */
public final class DeviceInfo {
    public String guid;
    public String model;
    public String imei;
    public String serialNo;
    public String extraInfo;
    public String sales;
    /** The request's state: 10 once the callback set it to INIT (FotaResultCallback.initialize). */
    public int K;
}
