/*
 * Decodes six consecutive payload bytes into six lock flags, with no skipped byte and no error
 * handling. A payload under six bytes makes the constructor throw.
 */
package redirect;

import java.nio.ByteBuffer;

public final class TouchpadLockStatusMsg extends RedirectMsg {

    public final boolean lockFlag1;
    public final boolean lockFlag2;
    public final boolean lockFlag3;
    public final boolean lockFlag4;
    public final boolean lockFlag5;
    public final boolean lockFlag6;

    public TouchpadLockStatusMsg(byte[] rawBytes) {
        super(rawBytes);
        ByteBuffer bb = getPayloadBuffer();
        // Each flag is true only when its byte is exactly 1.
        this.lockFlag1 = bb.get() == 1;
        this.lockFlag2 = bb.get() == 1;
        this.lockFlag3 = bb.get() == 1;
        this.lockFlag4 = bb.get() == 1;
        this.lockFlag5 = bb.get() == 1;
        this.lockFlag6 = bb.get() == 1;
    }
}
