/*
 * Builds a type 0x82 settings request. The constructor stores six values and passes each to
 * CommonUtil.setStatusInt2 under its own key, and buildPayload writes them as six bytes.
 */
package app.galteto.message;

import com.samsung.accessory.obsato.core.bigdata.SA;
import common.CommonUtil;
import piano.ByteWriter;

public final class SettingsMessage extends SppMessage {
    public final boolean enabled;
    public final int mode;
    public final boolean flag;
    public final int levelA;
    public final int levelB;
    public final int levelC;

    public SettingsMessage(boolean enabled, int levelA, int levelB, int levelC, int mode, boolean flag) {
        super((byte) 0x82);
        this.enabled = enabled;
        this.levelA = levelA;
        this.levelB = levelB;
        this.levelC = levelC;
        this.flag = flag;
        this.mode = mode;
        // These calls run on every construction, even if the message is never encoded.
        CommonUtil.setStatusInt2(enabled ? 1 : 0, "2712");
        CommonUtil.setStatusInt2(levelA, "SET2721");
        CommonUtil.setStatusInt2(levelB, "SET2722");
        CommonUtil.setStatusInt2(levelC, "SET2723");
        CommonUtil.setStatusInt2(flag ? 1 : 0, "SET49");
        CommonUtil.setStatusInt2(mode, com.samsung.accessory.obsato.core.bigdata.Status.NOISE_REDUCTION);
    }

    @Override
    public byte[] buildPayload() {
        // The byte order is enabled, levelA, levelB, levelC, flag, mode. Flag comes before mode
        // here even though the constructor takes mode first, and each int keeps only its low eight
        // bits.
        ByteWriter writer = new ByteWriter(0);
        writer.putByte((byte) (enabled ? 1 : 0));
        writer.putByte((byte) levelA);
        writer.putByte((byte) levelB);
        writer.putByte((byte) levelC);
        writer.putByte((byte) (flag ? 1 : 0));
        writer.putByte((byte) mode);
        return writer.toByteArray();
    }
}
