package app.wbxml;

import java.io.IOException;

import account.token.TokenData;

/**
 * Two uses share this holder. In a sync message it is the Anchor element of the meta
 * information: the last and next sync anchors, read by parse. For the account token helpers it
 * wraps one token result: the result data, and its birthday as value (null when no token was
 * obtained).
 */
public final class WbxmlBody {
    public String last;
    public String next;
    public TokenData tokenData;
    public String value;

    public WbxmlBody() {
    }

    public WbxmlBody(TokenData tokenData) {
        this.tokenData = tokenData;
        this.value = tokenData.BirthDay;
    }

    // Reads the Last (10) and Next (15) children of the Anchor element (5) up to its end token.
    public int parse(WbxmlReader reader) {
        int err = reader.checkCode(5);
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
                case 10:
                    err = reader.readValue(token);
                    this.last = reader.value;
                    break;
                case 15:
                    err = reader.readValue(token);
                    this.next = reader.value;
                    break;
                default:
                    err = WbxmlReader.ERR_TOKEN;
                    break;
            }
        }
        return err;
    }
}
