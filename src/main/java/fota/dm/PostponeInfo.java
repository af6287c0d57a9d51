package fota.dm;

import java.io.Serializable;

/**
 * The postpone row of the device management store: when an update was put off, until when and
 * how often. A new one has nothing put off.
 */
public final class PostponeInfo implements Serializable {
    public long currentTime;
    public long endTime;
    public long postponeTime;
    public int postponeCount;
    public int postponeMaxCount;
    public boolean postponeDownload;
    public String currentVersion = "";
    public boolean autoInstall;
    public boolean force;
    public int wifiPostponeCount;
}
