/*
 * Decodes a ten-byte payload into hardware, software and touch firmware versions for both earbuds.
 * Bytes are read in a fixed order: left and right hardware, then the flags, major and minor bytes
 * for the left software version, the same three for the right, then the left and right touch
 * bytes. The earbud named by modelInfo.primarySide also has its software version written into the
 * shared ModelInfo through setFirmwareVersion. A trimmed multi-line summary is kept in
 * versionSummary.
 */
package app.galteto.message;

import com.samsung.accessory.obsato.Application;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import earbud.info.ModelInfo;
import common.LogUtil;
import fota.FotaDeviceState;
import logging.AppLog;

public final class VersionInfo extends SppMessage {

    /**
     * Lookup tables for software version letters. getHwVersionLabel indexes the first two by
     * nibble of the major byte, and swLabels is indexed by the minor byte minus 0x10.
     */
    public static final String[] hwLabelsHigh = {"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public static final String[] hwLabelsLow = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};
    public static final String[] swLabels = {"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public final String primaryVersion;
    public final String secondaryVersion;
    public final String versionSummary;
    
    public VersionInfo(byte[] data) {
        super(data);

        ByteBuffer buffer = getPayloadBuffer();
        byte leftHwByte = buffer.get();
        // Each nibble prints as one uppercase hex digit, so a byte of 0x1A gives "rev1.A".
        String leftHwMajor = Integer.toHexString((leftHwByte & 0xF0) >> 4).toUpperCase();
        String leftHwMinor = Integer.toHexString(leftHwByte & 0x0F).toUpperCase();
        String leftHardwareVersion = "rev" + leftHwMajor + "." + leftHwMinor;

        byte rightHwByte = buffer.get();
        String rightHwMajor = Integer.toHexString((rightHwByte & 0xF0) >> 4).toUpperCase();
        String rightHwMinor = Integer.toHexString(rightHwByte & 0x0F).toUpperCase();
        String rightHardwareVersion = "rev" + rightHwMajor + "." + rightHwMinor;
        
        StringBuilder leftVersionBuilder = new StringBuilder();
        byte leftFlagsByte = buffer.get();
        leftVersionBuilder.append("R410XX");
        int leftUserBit = leftFlagsByte & 1;
        // "U" only when bit 0 is set and bit 0x20 is clear; any other combination gives "E".
        String leftUserFlag = (leftUserBit != 0 && (leftFlagsByte & 0x20) != 0x20) ? "U" : "E";
        leftVersionBuilder.append(leftUserFlag);
        leftVersionBuilder.append("0A");
        AppLog.log("Piano_MsgVersionInfo", "DEBUG = ENG : USER = " + leftUserBit);
        AppLog.log("Piano_MsgVersionInfo", "DEBUG = BASE : DM : ETC = " + ((leftFlagsByte & 0x10) >> 4));
        
        byte leftSwMajorByte = buffer.get();
        byte leftSwMinorByte = buffer.get();
        String leftSwHighVer = getHwVersionLabel(leftSwMajorByte, true);
        String leftSwLowVer = getHwVersionLabel(leftSwMajorByte, false);
        // The comparison is on the signed byte, so 0x00 to 0x0F and 0x80 upward take the hex
        // branch. 0x10 to 0x23 pick one of the 20 swLabels entries.
        String leftSwMinorStr = (leftSwMinorByte <= 0xF)
                ? LogUtil.format(new Object[]{leftSwMinorByte}, 1, "%X", "format(...)")
                : swLabels[leftSwMinorByte - 0x10];
        // With flags 0x01, major 0x21 and minor 0x05, the left version becomes "R410XXU0AQB5".
        leftVersionBuilder.append(leftSwHighVer);
        leftVersionBuilder.append(leftSwLowVer);
        leftVersionBuilder.append(leftSwMinorStr);

        String leftSwVersion = leftVersionBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(leftSwVersion, "toString(...)");
        primaryVersion = leftSwVersion;
        
        // A primarySide of 1 selects the left earbud. Its builder is already complete here, so
        // setFirmwareVersion sees the final text.
        if (Application.coreService.modelInfo.primarySide == 1) {
            AppLog.log("Piano_MsgVersionInfo", "primaryEarbuds is LEFT");
            setFirmwareVersion(leftFlagsByte, leftVersionBuilder);
        }
        
        StringBuilder rightVersionBuilder = new StringBuilder();
        byte rightFlagsByte = buffer.get();
        rightVersionBuilder.append("R410XX");
        int rightUserBit = rightFlagsByte & 1;
        String rightUserFlag = (rightUserBit != 0 && (rightFlagsByte & 0x20) != 0x20) ? "U" : "E";
        rightVersionBuilder.append(rightUserFlag);
        rightVersionBuilder.append("0A");
        AppLog.log("Piano_MsgVersionInfo", "DEBUG = ENG : USER = " + rightUserBit);
        AppLog.log("Piano_MsgVersionInfo", "DEBUG = BASE : DM : ETC = " + ((rightFlagsByte & 0x10) >> 4));
        
        byte rightSwMajorByte = buffer.get();
        byte rightSwMinorByte = buffer.get();
        String rightSwHighVer = getHwVersionLabel(rightSwMajorByte, true);
        String rightSwLowVer = getHwVersionLabel(rightSwMajorByte, false);
        String rightSwMinorStr = (rightSwMinorByte <= 0xF)
                ? LogUtil.format(new Object[]{rightSwMinorByte}, 1, "%X", "format(...)")
                : swLabels[rightSwMinorByte - 0x10];
        rightVersionBuilder.append(rightSwHighVer);
        rightVersionBuilder.append(rightSwLowVer);
        rightVersionBuilder.append(rightSwMinorStr);

        String rightSwVersion = rightVersionBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(rightSwVersion, "toString(...)");
        secondaryVersion = rightSwVersion;
        
        // A primarySide of 0 selects the right earbud. Any other value leaves firmwareVersion and
        // dmMode untouched.
        if (Application.coreService.modelInfo.primarySide == 0) {
            AppLog.log("Piano_MsgVersionInfo", "primaryEarbuds is RIGHT");
            setFirmwareVersion(rightFlagsByte, rightVersionBuilder);
        }

        // Touch firmware bytes use the lowercase %x pattern, unlike the uppercase hardware digits.
        String leftTouchVersion = LogUtil.format(new Object[]{buffer.get()}, 1, "%x", "format(...)");
        String rightTouchVersion = LogUtil.format(new Object[]{buffer.get()}, 1, "%x", "format(...)");

        StringBuilder summaryBuilder = LogUtil.startBuilder("\n            LEFT [HW version] :",
                leftHardwareVersion, "\n            RIGHT [HW version] :", rightHardwareVersion,
                "\n            LEFT [SW version] :");
        LogUtil.appendAll(summaryBuilder, primaryVersion, "\n            RIGHT [SW version] :",
                secondaryVersion, "\n            LEFT [TOUCH FW version] :");
        // trimIndent strips the common leading spaces from the embedded lines, leaving one "SIDE
        // [kind] :value" line per version.
        String combinedVersionInfo = kotlin.text.StringsKt.trimIndent(
                summaryBuilder.append(leftTouchVersion).append("\n            RIGHT [TOUCH FW version] :")
                        .append(rightTouchVersion).append("\n            ").toString());
        
        this.versionSummary = combinedVersionInfo;
        AppLog.log("Piano_MsgVersionInfo", combinedVersionInfo);
    }

    /**
     * Writes the version into the shared ModelInfo by repeating the builder text twice with
     * slashes. Flags without bit 0x10 give dmMode 0 and a string like "X/X/".
     */
    public static void setFirmwareVersion(byte flags, StringBuilder versionBuilder) {
        final ModelInfo modelInfo = Application.coreService.modelInfo;
        int dmFlag = 1;
        // Bit 0x10 marks DM. It is also copied into modelInfo.dmMode and adds ".DM" to the
        // first half, for example "X.DM/X/".
        if ((flags & 0x10) >> 4 != 1) {
            dmFlag = 0;
        }
        modelInfo.dmMode = dmFlag;
        if (dmFlag == 0) {
            modelInfo.firmwareVersion = versionBuilder + "/" + versionBuilder + "/";
        } else {
            modelInfo.firmwareVersion = versionBuilder + ".DM/" + versionBuilder + "/";
        }
    }

    /**
     * Uses the high nibble when index is true and the low nibble otherwise. Nibbles 12 to 15 fall
     * back to the first label, so 0xC3 gives "O" on the high side and "D" on the low side.
     */
    public final String getHwVersionLabel(byte hwBytes, boolean index) {
        if (index) {
            int idx = (hwBytes & 240) >> 4;
            return idx >= 12 ? hwLabelsHigh[0] : hwLabelsHigh[idx];
        } else {
            int idx = hwBytes & 15;
            return idx >= 12 ? hwLabelsLow[0] : hwLabelsLow[idx];
        }
    }

    public final String getVersionSummary() {
        return this.versionSummary;
    }

}
