/*
 * Parses one WBXML node element from a WbxmlReader into string and integer fields plus a nested
 * header and body. parse checks code 26 and the reader status, returns early if the element closes
 * at once, and then requires codes 0 and 1 before looping over child tokens. Text tokens copy
 * reader.value into a field, numeric tokens parse it, and tokens 13 and 5 delegate to
 * WbxmlHeader.parse and WbxmlBody.parse. Any non-zero err ends the loop and is returned; on the
 * closing token the node is published through reader.owner, which WbxmlDocument reads back.
 */
package app.wbxml;

import java.io.IOException;
import log.FotaLog;

public final class WbxmlNode {
    public String description;
    public String text;
    public int priority;
    public String url;
    public String parseFrom;
    public String summary;
    public int version;
    public WbxmlBody body;
    public String label;
    public int sequence;
    public WbxmlHeader header;

    // Reads child tokens until the closing token, then leaves this node on the reader.
    public int parse(WbxmlReader reader) {
        int err = reader.checkCode(26);
        if (err != 0) return err;
        int status = reader.readStatus();
        // Status 8 returns 0 without setting reader.owner, so a caller that reads reader.owner
        // afterwards gets whatever it held before.
        if (status == 8) return 0;
        if (status != 0) return status;
        int token = -1;
        // On an IOException the token stays -1, so parsing goes on to the checkCode(0) step.
        try { token = reader.nextToken(); }
        catch (IOException e) { FotaLog.debug(e.toString()); }

        // An element that closes at once returns status, which is 0 here, without setting
        // reader.owner.
        if (token == 1) { reader.advance(); return status; }
        if ((err = reader.checkCode(0)) != 0) return err;
        if ((err = reader.checkCode(1)) != 0) return err;

        // reader.state is set to 1 before the children are read; a later token 0 overwrites it
        // with the reader's advance result.
        reader.state = 1;
        do {
            try { token = reader.nextToken(); }
            catch (IOException e) { FotaLog.debug(e.toString()); token = -1; }
            if (token == 1) {
                reader.advance();
                reader.owner = this;
                // err is always 0 here, since the loop repeats only while err is 0.
                return err;
            } else if (token == 0) {
                reader.advance();
                // Token 0 advances twice and stores the second result in both reader.state and
                // token; continue then re-tests err, which is still 0.
                reader.state = token = reader.advance();
                continue;
            }

            switch (token) {
                case 11:
                    // If readValue fails, the field still receives reader.value, but the non-zero
                    // err ends the loop.
                    err = reader.readValue(token);
                    this.url = reader.value;
                    break;
                case 12:
                    err = reader.readValue(token);
                    // Integer.parseInt throws NumberFormatException on non-numeric text, which
                    // ends the parse with err 2.
                    try { this.version = Integer.parseInt(reader.value); }
                    catch (NumberFormatException e) { if (err == 0) err = 2; }
                    break;
                case 13: {
                    this.header = new WbxmlHeader();
                    // The nested parse result is copied into err, so the loop stops if it
                    // fails.
                    err = this.header.parse(reader);
                    break;
                }
                case 5: {
                    this.body = new WbxmlBody();
                    // Unlike the nested parses in WbxmlDocument, the header and body objects are
                    // kept as built and are not replaced by a reader field.
                    err = this.body.parse(reader);
                    break;
                }
                case 6:
                    err = reader.readValue(token);
                    this.text = reader.value;
                    break;
                case 7:
                    err = reader.readValue(token);
                    this.summary = reader.value;
                    break;
                case 16:
                    err = reader.readValue(token);
                    this.description = reader.value;
                    break;
                case 18:
                    err = reader.readValue(token);
                    // Integer.valueOf unboxes into the int field; bad text sets err to 2, the same
                    // as for version.
                    try { this.priority = Integer.valueOf(reader.value); }
                    catch (NumberFormatException e) { if (err == 0) err = 2; }
                    break;
                case 19:
                    err = reader.readValue(token);
                    this.parseFrom = reader.value;
                    break;
                case 20:
                    err = reader.readValue(token);
                    this.label = reader.value;
                    break;
                case 21:
                    err = reader.readValue(token);
                    // An error that readValue has already returned is kept rather than replaced by
                    // 2; for example, err 4 with the text "x" still returns 4.
                    try { this.sequence = Integer.parseInt(reader.value); }
                    catch (NumberFormatException e) { if (err == 0) err = 2; }
                    break;
                default:
                    // Unknown tokens, including the -1 left by an IOException, set err to 2.
                    err = 2;
                    break;
            }
        } while (err == 0);
        // This line is reached only with a non-zero err, so a failed child never publishes this
        // node through reader.owner.
        return err;
    }
}
