package earbuds;

/**
 * The connected earbuds' state as the core service last learned it: address, battery of each
 * bud, noise control mode and whether a software update is running.
 */
public final class EarbudsState {
    public String address;
    public int batteryLeft = -1;
    public int batteryRight = -1;
    public int noiseControlMode;
    public boolean supportsOneEarbudNoiseControl;
    public int infoLevel;
    public boolean fotaInProgress;
    public boolean wearingLeft;
    public boolean wearingRight;
    public boolean muteLeft;
    public boolean muteRight;
}
