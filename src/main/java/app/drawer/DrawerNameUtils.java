/*
 * Resolves the display name shown for a device address. When the DeviceUtils check at the top
 * passes, the alias name wins over the remote name. Otherwise the stored device state is looked
 * up, and the name is taken from the alias, then the remote name, then the BLE device name. A name
 * that is the fixed name plus a four-character suffix in parentheses is cut back to the fixed name
 * when only one stored device has that model. Both paths return a fixed default string when no
 * name is found or any Throwable is thrown.
 */
package app.drawer;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import logging.AppLog;
import debug.DebugLog;
import app.selloff.DeviceUtils;
import app.provider.DeviceBarState;
import app.elsanor.PianoHelper;
import piano.AddressUtil;

public abstract class DrawerNameUtils {

    // Matches regex metacharacters so they can be escaped
    public static final Pattern SPECIAL_CHARS_PATTERN = Pattern.compile(
            "[" + "<([{\\^-=$!|]})?*+.>".replaceAll(".",  "\\\\$0") + "]");

    public static String getDrawerNameByAddress(String address) {
        String drawerName;
        if (DeviceUtils.isOneUI8x()) {
            try {
                String remoteName = AddressUtil.getRemoteName(address);
                String aliasName = AddressUtil.getAliasName(address);
                if (aliasName != null) {
                    drawerName = aliasName;
                } else {
                    drawerName = remoteName;
                }
            } catch (Throwable th) {
                DebugLog.logError("getDrawerListNameUI8() : Exception : ", th, "Piano_Drawer");
                drawerName = null;
            }
            if (drawerName == null) {
                drawerName = "Galaxy Buds Core";
            }
            return drawerName;
        }
        return getDrawerListName2(Application.settingsManager.getDevice(address));
    }

    /**
     * A null item, or an address the settings manager does not know, throws inside the try and
     * ends at the default string. An exception thrown after deviceName is assigned keeps that
     * value.
     */
    public static String getDrawerListName2(DeviceBarState item) {
        String deviceName = null;
        try {
            ArrayList deviceCacheList = Application.settingsManager.getDevices();
            String address = item.address;
            String remoteName = AddressUtil.getRemoteName(address);
            String aliasName = AddressUtil.getAliasName(address);
            String bleDeviceName = item.deviceName;
            String fixedName = item.fixedName;
            deviceName = aliasName != null ? aliasName : remoteName;
            if (deviceName == null) {
                deviceName = bleDeviceName;
            }
            // A name of the form "<fixed name> (XXXX)" is shortened to the fixed name
            // when only one such device is known
            if (deviceName != null && !isThereSameDevice2(item, deviceCacheList)) {
                // Example: fixedName "My Buds" and deviceName "My Buds (1A2B)" match "^My Buds
                // \(....\)$", so the name becomes "My Buds". A suffix that is not exactly four
                // characters does not match. A null fixedName throws here and is caught.
                if (Pattern.compile(String.format("^%s \\(....\\)$",
                        new Object[] {SPECIAL_CHARS_PATTERN.matcher(fixedName).replaceAll("\\\\$0")})).
                        matcher(deviceName).find() && !PianoHelper.isLostDeviceEnabled()) {
                    deviceName = fixedName;
                }
            }

            AppLog.log("Piano_Drawer", "getDrawerListName() : " + AddressUtil.formatAddress(address)
                    + " : result=" + deviceName + " (remoteName=" + remoteName + ", aliasName=" + aliasName
                    + ", deviceFixedName=" + fixedName + ", deviceName=" + bleDeviceName + ")");

        } catch (Throwable th) {
            DebugLog.logError("getDrawerListName() : Exception : ", th, "Piano_Drawer");
        }
        if (deviceName == null) {
            return "Galaxy Buds Core";
        }
        return deviceName;
    }

    /**
     * Returns true once a second entry with myItem's modelName is found. If myItem is itself in
     * the list it counts as one of the two. Because of the &&, the count only goes up on a match.
     * A null modelName or list throws, is caught and gives false.
     */
    public static boolean isThereSameDevice2(DeviceBarState myItem, List list) {
        boolean isThereSameDevice = false;
        int count = 0;
        try {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (myItem.modelName.equals(((DeviceBarState) it.next()).modelName)
                        && (count = count + 1) >= 2) {
                    isThereSameDevice = true;
                    break;
                }
            }
        } catch (Throwable th) {
            DebugLog.logError("isThereSameDevice() : Exception : ", th, "Piano_Drawer");
        }
        AppLog.log("Piano_Drawer", "isThereSameDevice(" + myItem.fixedName + ") : " + isThereSameDevice);
        return isThereSameDevice;
    }
}
