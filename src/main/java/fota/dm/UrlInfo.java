package fota.dm;

/**
 * A server address split by AppUtils.parseUrl: the whole url, its scheme, host, port and path.
 */
public final class UrlInfo {
    public String url;
    public String protocol;
    public String host;
    public int port;
    public String path;
}
