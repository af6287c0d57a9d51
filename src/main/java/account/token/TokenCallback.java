/*
 * Receives a token result, successful or failed, wrapped in a WbxmlBody.
 */
package account.token;

import app.wbxml.WbxmlBody;

public interface TokenCallback {
    void onTokenReceived(WbxmlBody body);
}
