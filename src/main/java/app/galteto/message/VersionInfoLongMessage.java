/*
 * Parses a longer version payload: hardware bytes, 20-byte software version strings and touch
 * bytes for both earbuds. It then chooses the firmware version stored in the shared ModelInfo. For
 * the primary earbud named by primarySide, the two software strings are compared
 * lexicographically. When the other earbud reports a lower string, that lower version is used and
 * an emergency FOTA broadcast is sent. A parse failure, such as a payload shorter than the 44
 * bytes read, is caught and logged, and fields not yet assigned keep their defaults.
 */
package app.galteto.message;

import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import java.nio.ByteBuffer;

import app.selloff.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import dm.support.AccessoryFotaHelper;
import earbud.info.ModelInfo;
import common.LogUtil;
import logging.AppLog;
import text.StringUtil;

public final class VersionInfoLongMessage extends SppMessage {

    public int hwVersionL;
    public int hwVersionR;
    public String swVersionL;
    public String swVersionR;

    static {
        new AccessoryFotaHelper();
    }

    public VersionInfoLongMessage(byte[] data) {
        super(data);
        try {
            ByteBuffer buffer = getPayloadBuffer();
            // Masking with 0xFF makes hardware bytes read as 0 to 255 rather than negative.
            hwVersionL = buffer.get() & 0xFF;
            hwVersionR = buffer.get() & 0xFF;
            
            byte[] swLeftBytes = new byte[20];
            for (int i = 0; i < 20; i++) {
                swLeftBytes[i] = buffer.get();
            }
            // Exactly 20 bytes are taken per side regardless of content, and AccessoryFotaHelper
            // turns them into text.
            swVersionL = AccessoryFotaHelper.bytesToString(swLeftBytes);
            
            byte[] swRightBytes = new byte[20];
            for (int i = 0; i < 20; i++) {
                swRightBytes[i] = buffer.get();
            }
            swVersionR = AccessoryFotaHelper.bytesToString(swRightBytes);
            
            int tspVersionL = buffer.get() & 0xFF;
            int tspVersionR = buffer.get() & 0xFF;
            
            if (Application.coreService.modelInfo.primarySide == 1) {
                AppLog.log("Piano_MsgVersionInfoLong", "primaryEarbuds is LEFT");
                ModelInfo modelInfo = Application.coreService.modelInfo;
                modelInfo.firmwareVersion = this.swVersionL + "/" + this.swVersionL + "/";
                String currentLeftVersion = this.swVersionL;
                Intrinsics.checkNotNull(currentLeftVersion);
                // compareTo is lexicographic. For example, a right version "R2" against a left
                // "R3" sorts lower, so the right one is used and the broadcast fires. Equal
                // strings keep the left version with no broadcast.
                if (swVersionR.compareTo(currentLeftVersion) < 0) {
                    Application.coreService.modelInfo.firmwareVersion = buildFotaVersion(swVersionR);
                    DeviceUtils.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY"));
                } else {
                    ModelInfo modelInfo2 = Application.coreService.modelInfo;
                    String leftFwVer = this.swVersionL;
                    Intrinsics.checkNotNull(leftFwVer);
                    modelInfo2.firmwareVersion = buildFotaVersion(leftFwVer);
                }
            }
            
            if (Application.coreService.modelInfo.primarySide == 0) {
                AppLog.log("Piano_MsgVersionInfoLong", "primaryEarbuds is RIGHT");
                Application.coreService.modelInfo.firmwareVersion = swVersionR + "/" + swVersionR + "/";
                String currentLeftVersion = this.swVersionL;
                Intrinsics.checkNotNull(currentLeftVersion);
                // Mirrors the left case: a lower left string wins and triggers the broadcast.
                // Equal strings keep the right version.
                if (currentLeftVersion.compareTo(swVersionR) < 0) {
                    ModelInfo modelInfo = Application.coreService.modelInfo;
                    String leftFwVer = this.swVersionL;
                    Intrinsics.checkNotNull(leftFwVer);
                    modelInfo.firmwareVersion = buildFotaVersion(leftFwVer);
                    DeviceUtils.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY"));
                } else {
                    Application.coreService.modelInfo.firmwareVersion = buildFotaVersion(swVersionR);
                }
            }
            AppLog.log("Piano_MsgVersionInfoLong", "hwVersionL = " + this.hwVersionL + ", hwVersionR = " + this.hwVersionR + ", swVersionL = " + this.swVersionL + ", swVersionR = " + swVersionR + ", tspVersionL = " + tspVersionL + ", tspVersionR = " + tspVersionR);
            AppLog.log("Piano_MsgVersionInfoLong", "firmwareVersion set is : " + Application.coreService.modelInfo.firmwareVersion);
        } catch (Throwable e) {
            Log.e("Piano_MsgVersionInfoLong", "Exception : " + e.getMessage());
        }
    }

    /**
     * Doubles the version into "v/v/" form. When ".DM" appears anywhere, the first 12 characters
     * become the base, so "ABCDEFGHIJKL.DM" yields "ABCDEFGHIJKL.DM/ABCDEFGHIJKL/".
     */
    public static String buildFotaVersion(String version) {
        String result;
        AppLog.log("Piano_MsgVersionInfoLong", "setFotaVersionDM version ".concat(version));

        try {
            if (StringUtil.contains(version, ".DM")) {
                String baseVersion = version.substring(0, 12);
                Intrinsics.checkNotNullExpressionValue(baseVersion, "substring(...)");
                result = baseVersion + ".DM/" + baseVersion + "/";
            } else {
                result = version + "/" + version + "/";
            }
        } catch (Exception e) {
            Log.e("Piano_MsgVersionInfoLong", "False to sub string");
            result = version + "/" + version + "/";
        }

        LogUtil.verbose("setFotaVersionDM result ", result, "Piano_MsgVersionInfoLong");
        return result;
    }


}
