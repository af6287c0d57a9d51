package device;

/**
 * The update file record that the update agent keeps for the earbuds (state.FotaDeviceState loads
 * and saves it): the file's name, where it is stored, where it is fetched from and its label.
 * A record not yet saved has none of them.
 */
public final class DeviceRecord {
    public String name;
    public String path;
    public String url;
    public String label;
}
