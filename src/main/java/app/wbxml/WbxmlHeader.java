package app.wbxml;

import java.io.IOException;

/**
 * The Mem element of the meta information: whether the store's memory is shared, its free memory
 * and its free id count. Numbers stay 0 until their element appears.
 */
public final class WbxmlHeader {
    public boolean sharedMem;
    public long freeMem;
    public long freeId;

    // Reads SharedMem (17), FreeMem (9) and FreeID (8) inside Mem (13) up to its end token.
    public int parse(WbxmlReader reader) {
        int err = reader.checkCode(13);
        if (err != 0) return err;
        if (reader.readStatus() == WbxmlReader.EMPTY) return 0;
        while (err == 0) {
            int token;
            try {
                token = reader.nextToken();
            } catch (IOException e) {
                return WbxmlReader.ERR_END;
            }
            switch (token) {
                case 1:
                    reader.advance();
                    return 0;
                case 17:
                    err = reader.skipToken(token);
                    this.sharedMem = true;
                    break;
                case 9:
                    err = reader.readValue(token);
                    this.freeMem = Long.parseLong(reader.value.trim());
                    break;
                case 8:
                    err = reader.readValue(token);
                    this.freeId = Long.parseLong(reader.value.trim());
                    break;
                default:
                    err = WbxmlReader.ERR_TOKEN;
                    break;
            }
        }
        return err;
    }
}
