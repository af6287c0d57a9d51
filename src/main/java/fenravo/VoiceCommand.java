/*
 * Holds one voice-command entry: id, language, file path and supported command names. Every field
 * starts non-null. toString formats the entry for logging.
 */
package fenravo;

import kotlin.jvm.internal.Intrinsics;

import common.LogUtil;

import java.util.ArrayList;

public final class VoiceCommand {

    public Byte id = Byte.valueOf((byte) 0);
    public String language = "";
    public String path = "";
    public ArrayList<String> supportedCommands = new ArrayList<>();

    @Override
    public final String toString() {
        Byte id = this.id;
        // id is a boxed Byte that callers can set to null, so it is checked before formatting.
        Intrinsics.checkNotNull(id);
        String idText = com.bumptech.glide.d_2.Y(id);
        return LogUtil.startBuilder("VCMInforFile(id=", idText, " language=", this.language, ", path=")
                .append(this.path)
                .append(", listSupport=")
                .append(this.supportedCommands)
                .append(")\n")
                .toString();
    }
}
