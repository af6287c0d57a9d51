package earbud.info;

/**
 * What the connected earbuds said about themselves, kept by the core service (modelInfo) and read
 * for a firmware update: the version messages take firmwareVersion ("left/right/", ".DM" marking a
 * DM build) from the bud primarySide names (1 left, 0 right) and fill dmMode (1 for DM, else 0);
 * the serial comes from the right bud, else the left.
 */
public final class ModelInfo {
    public String modelName = "";
    public String modelNumber = "";
    public String serialNumber = "";
    public String firmwareVersion = "";
    public String region = "";
    public int primarySide;
    public int dmMode;
    /** The last three characters of the SKU (right bud first), "" when neither bud gave one. */
    public String fotaSku = "";
}
