package fota.dm;

import java.io.Serializable;

/**
 * The firmware update state of the device management store (the row of its fumo table): the
 * update status, the server, download and status report addresses, the result code, the ui mode,
 * the date the download expires and the size of the update package (bytes, 0 before one is known),
 * and the package's version as the update server named it (null before one is known).
 */
public final class FumoInfo implements Serializable {
    public int status;
    public String protocol;
    public String serverUrl;
    public String serverIp;
    public int serverPort;
    public String objectDownloadUrl;
    public String statusNotifyUrl;
    public String resultCode;
    public boolean downloadMode;
    public int uiMode;
    public String dlExpirationDate = "";
    public long objectSize;
    public String version;
}
