/*
 * Holds an update's firmware version, project name, build time and category, with empty strings
 * and -1 as unset defaults and a text form for logging.
 */
package ota;

import com.bumptech.glide.d_2;

public final class DfuInfo {

    public String firmwareVersion = "";
    public String projectName = "";
    public String buildTime = "";

    public int category = -1;

    @Override
    public final String toString() {
        return "DFUInfor(firmwareVersion='" + firmwareVersion + "', projectName='" + projectName + "', buildTime='" + buildTime + "', category=" + d_2.Z(category) + ')';
    }
}
