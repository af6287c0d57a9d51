package app.wbxml;

import java.io.IOException;

/**
 * The Cred element of a command: its meta information (format and type of the credential) and
 * its data. On the closing token it leaves itself on the reader's details.
 */
public final class WbxmlDetails {
    public WbxmlNode meta;
    public String data;

    // Reads Meta (26) and Data (15) inside Cred (14); a code-page switch token is followed.
    public int parse(WbxmlReader reader) {
        int err = reader.checkCode(14);
        if (err != 0) return err;
        if (reader.readStatus() == WbxmlReader.EMPTY) {
            reader.details = this;
            return 0;
        }
        while (err == 0) {
            int token;
            try {
                token = reader.nextToken();
            } catch (IOException e) {
                return WbxmlReader.ERR_END;
            }
            switch (token) {
                case 0:
                    reader.advance();
                    reader.state = reader.advance();
                    break;
                case 1:
                    reader.advance();
                    reader.details = this;
                    return 0;
                case 26:
                    this.meta = new WbxmlNode();
                    err = this.meta.parse(reader);
                    this.meta = reader.owner;
                    break;
                case 15:
                    err = reader.readValue(token);
                    this.data = reader.value;
                    break;
                default:
                    err = WbxmlReader.ERR_TOKEN;
                    break;
            }
        }
        return err;
    }
}
