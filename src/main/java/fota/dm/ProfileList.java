package fota.dm;

import java.io.Serializable;

/**
 * The profile list row of the device management store: the names of the two server profiles,
 * which one is current, and the connection name.
 */
public final class ProfileList implements Serializable {
    public final String[] profileNames = new String[2];
    public int profileIndex;
    public int magicNumber;
    public String networkConnName;
}
