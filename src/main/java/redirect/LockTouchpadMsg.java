/*
 * Decodes seven payload bytes into six lock flags, ignoring the sixth byte. The parse is guarded,
 * so a short payload is logged instead of thrown.
 */
package redirect;

import java.nio.ByteBuffer;

import debug.DebugLog;

public final class LockTouchpadMsg extends RedirectMsg {

    public boolean lockFlag1;
    public boolean lockFlag2;
    public boolean lockFlag3;
    public boolean lockFlag4;
    public boolean lockFlag5;
    public boolean lockFlag6;
    /**
     * Set only after all seven bytes are read; if a read fails first, it stays false and the flags
     * read before the failure keep their values.
     */
    public boolean parsed = false;

    public LockTouchpadMsg(byte[] rawBytes) {
        super(rawBytes);
        ByteBuffer bb = getPayloadBuffer();
        try {
            this.lockFlag1 = bb.get() == 1;
            this.lockFlag2 = bb.get() == 1;
            this.lockFlag3 = bb.get() == 1;
            this.lockFlag4 = bb.get() == 1;
            this.lockFlag5 = bb.get() == 1;
            // This byte is skipped.
            bb.get();
            this.lockFlag6 = bb.get() == 1;
            this.parsed = true;
        } catch (Throwable th) {
            DebugLog.logError("RedirectMsgLockTouchpad() : Exception : ", th, "Piano_RedirectMsgLockTouchpad");
        }
    }

}
