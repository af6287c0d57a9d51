/*
 * Status message built from received bytes. Its only constructor sets the final mContent to -1 and
 * never reads the payload, so buildPayload always writes -1 through writeShort.
 */
package ota;

import app.galteto.message.SppMessage;
import piano.ByteWriter;

public final class StatusMsg extends SppMessage {

    public final int mContent;

    public StatusMsg(byte[] bytes) {
        super(bytes);
        this.mContent = -1;
    }

    @Override
    public final byte[] buildPayload() {
        ByteWriter stream = new ByteWriter(0);
        stream.writeShort((short) this.mContent);

        return stream.toByteArray();
    }
}
