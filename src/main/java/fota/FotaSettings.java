/*
 * Builds a firmware update request and stores the auto-update choice. The constructor fills the
 * public DeviceInfo from its arguments, turning each null into an empty string and fixing the
 * model to one constant. It then writes the boolean to a named shared-preferences file, so other
 * code reading that key sees the latest constructed value.
 */
package fota;

import android.content.SharedPreferences;

import fota.dm.DeviceInfo;


import log.FotaLog;

public final class FotaSettings {
    private static final String SHARED_PREFERENCE_NAME = "TORRITIX_PREFERENCE";
    private static final String SHARED_SUPPORT_AUTO_UPDATE = "TORRITIX_SUPPORT_AUTO_UPDATE";

    public final DeviceInfo updateRequest = new DeviceInfo();

    public FotaSettings(String guid, String imei, String serialNo, String sales,
            boolean isSupportAutoUpdate) {
        // Null identifiers become empty strings, so request fields are never null; for example a
        // null imei is stored as "".
        this.updateRequest.guid = guid == null ? "" : guid;
        this.updateRequest.model = "SM-R410";
        this.updateRequest.imei = imei == null ? "" : imei;
        this.updateRequest.serialNo = serialNo == null ? "" : serialNo;
        this.updateRequest.extraInfo = "";
        this.updateRequest.sales = sales == null ? "" : sales;

        FotaLog.debug("set isSupportAutoUpdate to " + isSupportAutoUpdate);

        // Mode 0 is Context.MODE_PRIVATE, and apply() writes the change asynchronously rather than
        // blocking this constructor.
        SharedPreferences preference = com.samsung.accessory.obsato.Application.instance.getSharedPreferences(SHARED_PREFERENCE_NAME, 0);
        if (preference != null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.remove(SHARED_SUPPORT_AUTO_UPDATE);
            editor.putBoolean(SHARED_SUPPORT_AUTO_UPDATE, isSupportAutoUpdate);
            editor.apply();
        }
    }
}
