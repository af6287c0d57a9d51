/*
 * Parses the earbuds status report: battery levels, placement, optional charging bits and, from
 * revision 2, cradle low-battery values. copyTo then pushes these values into a shared
 * EarBudsBatteryInfo. Fields are read in a fixed order from the payload buffer, so every read
 * after a skipped or optional byte depends on the ones before it. Parsing ends by logging a
 * summary of all fields.
 */
package app.galteto.message;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import earbud.info.EarBudsBatteryInfo;
import java.nio.ByteBuffer;
import debug.DebugLog;
import common.LogUtil;

public final class StatusUpdatedMsg extends SppMessage {
    /** The message id the earbuds send their status under (a guess: the code names none). */
    public static final byte MSG_ID = 96;
    public int cradleLowBatteryLeft;
    public int cradleLowBatteryRight;
    public final byte revision;
    public final int batteryLeft;
    public final int batteryRight;
    public final boolean statusFlag;
    public final int placementLeft;
    public final int placementRight;
    public final boolean leftPlaced;
    public final boolean rightPlaced;
    public final int batteryCase;
    public boolean chargingLeft;
    public boolean chargingRight;
    public boolean chargingCase;

    public StatusUpdatedMsg(byte[] rawBytes) {
        super(rawBytes);
        // Cradle values start at -1, which is the value kept for revisions below 2.
        this.cradleLowBatteryLeft = -1;
        this.cradleLowBatteryRight = -1;
        ByteBuffer buffer = getPayloadBuffer();
        this.revision = buffer.get();
        // Battery bytes are read as signed Java bytes, so values above 127 would come out
        // negative.
        this.batteryLeft = buffer.get();
        this.batteryRight = buffer.get();
        this.statusFlag = buffer.get() == 1;
        // This byte is read only to advance past it.
        buffer.get();
        byte placementByte = buffer.get();
        // High nibble is the left placement, low nibble the right one
        this.placementLeft = (byte) ((placementByte & 240) >> 4);
        this.placementRight = (byte) (placementByte & 15);
        this.leftPlaced = this.placementLeft == 1;
        this.rightPlaced = this.placementRight == 1;
        int batteryCase = buffer.get();
        this.batteryCase = batteryCase == 101 ? -1 : batteryCase;
        try {
            if (FeatureChecker.isSupported(AudioFeature.CHARGING_STATUS)) {
                // Bit 16 marks left, bit 4 right and bit 1 the case, so a byte of 21 sets all
                // three. If reading fails, the exception is logged and the charging flags stay
                // false.
                byte chargingStatus = buffer.get();
                this.chargingLeft = (chargingStatus & 16) == 16;
                this.chargingRight = (chargingStatus & 4) == 4;
                this.chargingCase = (chargingStatus & 1) == 1;
            }
        } catch (Throwable th) {
            DebugLog.logWarning("parseChargingStatus() : Exception : ", th, "Piano_MsgStatusUpdated");
        }
        if (this.revision >= 2) {
            this.cradleLowBatteryLeft = buffer.get();
            this.cradleLowBatteryRight = buffer.get();
        } else {
            this.cradleLowBatteryLeft = -1;
            this.cradleLowBatteryRight = -1;
        }
        LogUtil.logValue(LogUtil.startBuilder("revision=", this.revision, ", batteryLeft=", this.batteryLeft, ", batteryRight=").append(this.batteryRight).append(", batteryCase=").append(this.batteryCase).append(", chargingL= ").append(this.chargingLeft).append(", chargingR : ").append(this.chargingRight).append(", chargingCase : ").append(this.chargingCase).append(", placementL= ").append(this.placementLeft).append(", placementR= ").append(this.placementRight).append(", cradleLowBatteryLeft : ").append(this.cradleLowBatteryLeft).append(", cradleLowBatteryRight : "), this.cradleLowBatteryRight, "Piano_MsgStatusUpdated");
    }

    /**
     * Copies eleven parsed fields into the shared info and only then asks it to recalculate, so
     * the recalculation runs after all of them are set. The cradle low-battery values are not
     * copied.
     */
    public final void copyTo(EarBudsBatteryInfo earbudsInfo) {
        earbudsInfo.leftBattery = this.batteryLeft;
        earbudsInfo.rightBattery = this.batteryRight;
        earbudsInfo.caseBattery = this.batteryCase;
        earbudsInfo.statusFlag = this.statusFlag;
        earbudsInfo.leftPlaced = this.leftPlaced;
        earbudsInfo.rightPlaced = this.rightPlaced;
        earbudsInfo.leftLevel = this.placementLeft;
        earbudsInfo.rightLevel = this.placementRight;
        earbudsInfo.isLeftCharging = this.chargingLeft;
        earbudsInfo.isRightCharging = this.chargingRight;
        earbudsInfo.isCaseCharging = this.chargingCase;
        earbudsInfo.calcBatteryIntegrated2();
    }
}
