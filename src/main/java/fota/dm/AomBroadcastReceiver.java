package fota.dm;

/**
 * Where the update server's account lives in the device-management tree: the account node and
 * the paths of its address, port, client and server authentication and connection reference.
 */
public final class AomBroadcastReceiver {
    public String accountPath;
    public String appAddrPath;
    public String portPath;
    public String clientAuthPath;
    public String serverAuthPath;
    public String conRefPath;
}
