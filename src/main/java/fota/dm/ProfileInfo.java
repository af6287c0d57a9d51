package fota.dm;

import java.io.Serializable;

/**
 * One update server profile of the device management store (a row of its profile table): the
 * server's address as given and as parsed, and the credentials and nonces of both sides.
 */
public final class ProfileInfo implements Serializable {
    public String profileName;
    public String serverId;
    public String serverUrl;
    public String serverIp;
    public String path;
    public int serverPort;
    public String protocol;
    public String serverUrlOrg;
    public String serverIpOrg;
    public String pathOrg;
    public int serverPortOrg;
    public String protocolOrg;
    public boolean changedProtocol;
    public int authType;
    public int serverAuthType;
    public String appId;
    public String authLevel;
    public String serverAuthLevel;
    public String userName;
    public String password;
    public String serverPwd;
    public String clientNonce;
    public String serverNonce;
    public int serverNonceFormat;
    public int clientNonceFormat;
}
