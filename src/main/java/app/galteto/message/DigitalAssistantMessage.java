/*
 * Builds the outgoing digital assistant message with id 97. The five byte fields fill a fixed
 * payload layout, unless the feature check turns the payload into a single zero byte.
 */
package app.galteto.message;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import piano.PayloadBuilder;

public final class DigitalAssistantMessage extends SppMessage {

    public byte mode = 0;
    public byte level = 0;
    public byte reserved = 0;
    public byte flag = 0;
    public byte option = 0;

    public DigitalAssistantMessage() {
        super((byte) 97, true);
    }

    /**
     * Sets mode and flag to 1. The no-argument constructor leaves all five fields at 0.
     */
    public DigitalAssistantMessage(byte level, byte option) {
        super((byte) 97, true);
        this.mode = 1;
        this.level = level;
        this.reserved = 0;
        this.flag = 1;
        this.option = option;
    }

    @Override
    public final byte[] buildPayload() {
        // When the feature is unsupported, the payload is one zero byte, whatever the fields hold.
        if (!FeatureChecker.isSupported(AudioFeature.SUPPORT_DIGITAL_ASSISTANT)) {
            return new byte[]{0};
        }
        PayloadBuilder writer = new PayloadBuilder(0);
        writer.writeByte((byte) 0);
        writer.writeByte(this.mode);
        // The cast sign-extends, so a level of -1 is written as the short 0xFFFF. Flag is widened
        // the same way.
        writer.writeShort((short) this.level);
        writer.writeByte(this.reserved);
        writer.writeShort((short) this.flag);
        writer.writeByte(this.option);
        return writer.build();
    }
}
