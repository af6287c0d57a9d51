/*
 * Parses a WBXML document element from a WbxmlReader, token by token, into count, page data,
 * action and details. parseDocument first checks code 32 and the reader status, then loops over
 * tokens. Value tokens fill fields, nested tokens delegate to WbxmlDetails.parse or
 * WbxmlNode.parse and then take the object the reader holds afterwards, and token 1 closes the
 * element. Any non-zero status stops the loop and is returned.
 */
package app.wbxml;

import java.io.IOException;

import a7.ActionData;
import a7.MessageInfo;
import app.dispatch.ScreenRequest;
import app.util.CommonUtils;
import log.FotaLog;

public final class WbxmlDocument {
    public int count;
    public ActionData action = null;
    public WbxmlDetails pageData;
    public WbxmlNode details;

    // On the closing token, a "Replace" copy of this document is queued on the reader's message.
    public int parseDocument(WbxmlReader reader) {
        // A non-zero result from checkCode(32) aborts before any token is read.
        int err = reader.checkCode(32);
        if (err != 0) return err;
        int status = reader.readStatus();
        // Status 8 returns 0, so the caller sees success with every field left unset.
        if (status == 8) return 0;
        if (status != 0) { FotaLog.debug("not WBXML_ERR_OK"); return status; }

        int token = -1;
        do {
            // An IOException is logged and turns the token into -1, which reaches the default case
            // and ends the loop with status 2.
            try { token = reader.nextToken(); }
            catch (IOException e) { FotaLog.debug(e.toString()); token = -1; }
            if (token == 1) {
                reader.advance();
                MessageInfo msg = (MessageInfo) reader.message;
                ScreenRequest newNode = new ScreenRequest();
                WbxmlDocument nh = new WbxmlDocument();
                newNode.payload = nh;
                // Only a positive count is copied; a count of 0 or below leaves the copy at its
                // default of 0.
                if (this.count > 0) nh.count = this.count;
                if (this.pageData != null) {
                    nh.pageData = new WbxmlDetails();
                    CommonUtils.mergeChallenge(nh.pageData, this.pageData);
                }
                if (this.details != null) {
                    nh.details = new WbxmlNode();
                    CommonUtils.mergeMeta(nh.details, this.details);
                }
                if (this.action != null) {
                    nh.action = CommonUtils.copyNodeChain(this.action);
                }
                newNode.mode = "Replace";
                // A message that is neither inline nor sequenced gets the node appended to
                // msg.node; otherwise appendCommand is called with the two arguments in the
                // reverse order.
                if (!msg.inline && !msg.sequenced) {
                    CommonUtils.appendNode(msg.node, newNode);
                } else {
                    CommonUtils.appendCommand(newNode, msg.node);
                }
                return 0;
            } else if (token == 0) {
                reader.advance();
                // The second advance result becomes both reader.state and token, and continue
                // re-tests status, which is still 0, before the next token.
                reader.state = token = reader.advance();
                continue;
            }

            switch (token) {
                case 11:
                    status = reader.readValue(token);
                    // Unlike WbxmlNode, this does not catch a non-numeric value, so
                    // NumberFormatException propagates out of parseDocument.
                    this.count = Integer.parseInt(reader.value);
                    break;
                case 14: {
                    this.pageData = new WbxmlDetails();
                    status = this.pageData.parse(reader);
                    // pageData ends up as whatever reader.details holds after the nested parse,
                    // not the object built two lines above.
                    this.pageData = reader.details;
                    break;
                }
                case 20:
                    this.action = reader.readAction(this.action);
                    break;
                case 26: {
                    this.details = new WbxmlNode();
                    status = this.details.parse(reader);
                    this.details = reader.owner;
                    break;
                }
                case 29: {
                    // Token 29 is skipped and leaves status unchanged.
                    reader.skipToken(token);
                    break;
                }
                default:
                    // Any unrecognised token sets status 2, which ends the loop.
                    status = 2;
                    break;
            }
        } while (status == 0);
        return status;
    }
}
