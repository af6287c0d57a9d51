/*
 * Builds an outgoing touchpad lock message of seven boolean bytes. Either constructor fills all
 * seven fields, records status values and broadcasts a touchpad-lock-updated action to the
 * application, so each construction notifies listeners before anything is sent. The one-argument
 * form takes the six per-gesture flags from the earbuds info held by the core service, which must
 * already exist; the seven-argument form takes all of them from the caller.
 */
package app.galteto.message;

import com.samsung.accessory.obsato.Application;
import common.CommonUtil;
import earbud.info.EarBudsBatteryInfo;
import piano.PayloadBuilder;
import common.LogUtil;

public final class LockTouchpadMsg extends SppMessage {
    public final boolean lockAll;
    public final boolean lockLeft;
    public final boolean lockRight;
    public final boolean lockTapLeft;
    public final boolean lockTapRight;
    public final boolean lockHoldLeft;
    public final boolean lockHoldRight;

    public LockTouchpadMsg(boolean lockAll) {
        super((byte) -112);
        this.lockAll = lockAll;
        // Reads from the shared earbuds info as it stands now, so the six per-gesture bytes repeat
        // whatever that object currently holds.
        EarBudsBatteryInfo earbudsInfo = Application.coreService.earbudsInfo;
        this.lockLeft = earbudsInfo.singleTapEnabled;
        this.lockRight = earbudsInfo.doubleTapEnabled;
        this.lockTapLeft = earbudsInfo.tripleTapEnabled;
        this.lockTapRight = earbudsInfo.renbeLioEnabled;
        this.lockHoldLeft = earbudsInfo.doubleTapForCallsEnabled;
        this.lockHoldRight = earbudsInfo.renbeLioForCallsEnabled;
        // Only the overall lock is recorded here; the other six status keys keep their previous
        // values.
        CommonUtil.setStatusInt2(lockAll ? 1 : 0, "SET0013");
        LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED", Application.instance);
    }

    @Override
    public final byte[] buildPayload() {
        PayloadBuilder builder = new PayloadBuilder(0);
        // Each flag becomes 1 or 0 in field order, with lockAll first, giving a seven-byte
        // payload.
        builder.appendByte(this.lockAll ? (byte) 1 : (byte) 0);
        builder.appendByte(this.lockLeft ? (byte) 1 : (byte) 0);
        builder.appendByte(this.lockRight ? (byte) 1 : (byte) 0);
        builder.appendByte(this.lockTapLeft ? (byte) 1 : (byte) 0);
        builder.appendByte(this.lockTapRight ? (byte) 1 : (byte) 0);
        builder.appendByte(this.lockHoldLeft ? (byte) 1 : (byte) 0);
        builder.appendByte(this.lockHoldRight ? (byte) 1 : (byte) 0);
        return builder.build();
    }

    public LockTouchpadMsg(boolean lockAll, boolean lockLeft, boolean lockRight, boolean lockTapLeft, boolean lockTapRight, boolean lockHoldLeft, boolean lockHoldRight) {
        super((byte) -112);
        this.lockAll = lockAll;
        this.lockLeft = lockLeft;
        this.lockRight = lockRight;
        this.lockTapLeft = lockTapLeft;
        this.lockTapRight = lockTapRight;
        this.lockHoldLeft = lockHoldLeft;
        this.lockHoldRight = lockHoldRight;
        // Unlike the one-argument form, this constructor records every flag under its own status
        // key.
        CommonUtil.setStatusInt2(lockAll ? 1 : 0, "SET0013");
        CommonUtil.setStatusInt2(lockLeft ? 1 : 0, "SET0008");
        CommonUtil.setStatusInt2(lockRight ? 1 : 0, "SET0009");
        CommonUtil.setStatusInt2(lockTapLeft ? 1 : 0, "SET0010");
        CommonUtil.setStatusInt2(lockTapRight ? 1 : 0, "SET0011");
        CommonUtil.setStatusInt2(lockHoldLeft ? 1 : 0, "SET0016");
        CommonUtil.setStatusInt2(lockHoldRight ? 1 : 0, "SET0017");
        LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED", Application.instance);
    }
}
