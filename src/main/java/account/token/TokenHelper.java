/*
 * TokenHelper keeps the shared list of callbacks waiting for a token. checkPreCondition2 adds a
 * caller when a request may go ahead, notifyConsumers2 hands one result to every waiting callback,
 * and clearConsumers empties the list so each result is delivered only once.
 */
package account.token;

import android.content.Context;

import app.elsanor.AccountLog;
import app.elsanor.PianoHelper;
import app.wbxml.WbxmlBody;

import java.util.ArrayList;

public abstract class TokenHelper {

    /**
     * A static, unsynchronized raw list shared by every caller; it holds TokenCallback instances
     * until cleared.
     */
    public static final ArrayList tokenConsumers = new ArrayList<>();

    public static void clearConsumers() {
        AccountLog.logInfo("SaTokenHelper", "clearTokenConsumers()");
        tokenConsumers.clear();
    }

    public static void notifyConsumers2(WbxmlBody tokenData) {
        AccountLog.logInfo("SaTokenHelper", "notifyConsumers() size : " + tokenConsumers.size());
        tokenConsumers.forEach(new ConsumerNotifier(0, tokenData));
    }

    /**
     * Returns true to stop the request. A null context neither notifies nor registers the
     * callback. A signed-out account gets an immediate failed result without being registered.
     */
    public static boolean checkPreCondition2(Context context, TokenCallback callback) {
        AccountLog.logInfo("SaTokenHelper", "checkPreCondition()");
        if (context == null) {
            AccountLog.logInfo("SaTokenHelper", "Context is null");
            return true;
        }
        if (!PianoHelper.isSignedIn2(context)) {
            AccountLog.logInfo("SaTokenHelper", "Account is not signed-in -> need to sign in first");
            TokenData data = new TokenData();
            data.Result = false;
            WbxmlBody tokenBody = new WbxmlBody(data);
            callback.onTokenReceived(tokenBody);
            return true;
        }
        tokenConsumers.add(callback);
        return false;
    }
}
