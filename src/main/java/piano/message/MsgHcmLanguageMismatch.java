/*
 * Parses a received language-mismatch notice and logs its language byte.
 */
package piano.message;

import android.util.Log;

import app.galteto.message.SppMessage;

import java.nio.ByteBuffer;

public final class MsgHcmLanguageMismatch extends SppMessage {
    public final Integer arg1;
    public final Integer arg2;
    public final Integer arg3;
    public final Integer language;

    public MsgHcmLanguageMismatch(byte[] data) {
        super(data);
        ByteBuffer buff = getPayloadBuffer();
        // The first payload byte is skipped; arg1, arg2, a short arg3 and the language byte follow
        // it.
        buff.get();
        this.arg1 = Integer.valueOf(buff.get());
        this.arg2 = Integer.valueOf(buff.get());
        this.arg3 = Integer.valueOf(buff.getShort());
        this.language = Integer.valueOf(buff.get());
        Log.i("Piano_MsgHCMLanguageMisMatch", "mLanguageMisMatch : " + this.language);
    }
}
