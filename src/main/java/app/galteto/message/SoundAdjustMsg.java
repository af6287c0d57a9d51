/*
 * Builds an outgoing sound adjustment message whose layout depends on the auto adjust feature. The
 * constructor records the level and state as a status string immediately.
 */
package app.galteto.message;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import common.CommonUtil;
import java.util.Iterator;
import java.util.LinkedList;

public final class SoundAdjustMsg extends SppMessage {
    public final boolean enabled;
    public final int level;

    public SoundAdjustMsg(int level, boolean enabled) {
        super((byte) 103);
        this.level = level;
        this.enabled = enabled;
        CommonUtil.setStatusString2("SET51", CommonUtil.mapLevelCode(level, enabled));
    }

    @Override
    public final byte[] buildPayload() {
        // Bytes are gathered in a list and then copied into an array, because the payload is
        // either one or two bytes long. For level 3 disabled, the payload is 3,0 with the feature
        // and 1 without it.
        LinkedList<Byte> bytes = new LinkedList<>();
        if (FeatureChecker.isSupported(AudioFeature.AUTO_ADJUST_SOUND)) {
            bytes.add((byte) this.level);
            bytes.add(this.enabled ? (byte) 1 : (byte) 0);
        } else {
            // Without auto adjust, a disabled state is sent as level 1
            int i = 1;
            if (this.enabled) {
                i = this.level;
            }
            bytes.add((byte) i);
        }
        byte[] payload = new byte[bytes.size()];
        Iterator<Byte> iterator = bytes.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            payload[index] = iterator.next();
            index++;
        }
        return payload;
    }
}
