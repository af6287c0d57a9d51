/*
 * Answers FOTA precondition checks from the core service's earbud info: whether the buds count as
 * coupled and whether their battery levels reach a fixed threshold of 15.
 */
package app.fota;

import logging.AppLog;
import app.http.AgeUtils;
import com.samsung.accessory.obsato.Application;
import earbud.info.EarBudsBatteryInfo;

public final class FotaServerUtil extends AgeUtils {

    /**
     * Debug mode makes this true whatever the coupled flag holds, while the log line still shows
     * the real flag.
     */
    public final boolean isCoupled2() {
        AppLog.log("Piano_FotaServerUtil", "isCoupled(): " + Application.coreService.earBudsInfo.coupled);
        return status.AppLog.isDebugMode() || Application.coreService.earBudsInfo.coupled;
    }

    /** The same answer as isCoupled2, under the name the update confirm screen calls. */
    public final boolean isCoupled() {
        return isCoupled2();
    }

    /**
     * Coupled buds need both sides at 15 or more, while uncoupled buds need only one. For example,
     * coupled with left 20 and right 10 gives false, and uncoupled with left 10 and right 20 gives
     * true.
     */
    public final boolean isAvailableBatteryLevel2() {
        boolean available;
        AppLog.log("Piano_FotaServerUtil", "isAvailableBatteryLevel()");
        EarBudsBatteryInfo ebi = Application.coreService.earBudsInfo;
        if (ebi.coupled) {
            int batteryLevel = ebi.leftBattery;
            getMinimumBatteryLevel2();

            if (batteryLevel < 15) {
                available = false;
            } else {
                int batteryLevel2 = ebi.rightBattery;
                getMinimumBatteryLevel2();
                available = batteryLevel2 >= 15;
            }
        } else {
            int batteryLevel = ebi.leftBattery;
            getMinimumBatteryLevel2();

            if (batteryLevel >= 15) {
                available = true;
            } else {
                int batteryLevel2 = ebi.rightBattery;
                getMinimumBatteryLevel2();

                available = batteryLevel2 >= 15;
            }
        }
        return available;
    }

    public final void getMinimumBatteryLevel2() {
        AppLog.log("Piano_FotaServerUtil", "getMinimumBatteryLevel()");
    }
}
