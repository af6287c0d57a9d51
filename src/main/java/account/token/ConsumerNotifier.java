/*
 * ConsumerNotifier is a Consumer whose kind, fixed at construction, chooses what accept does with
 * its stored payload and the argument. Kind 0 hands a token body to each TokenCallback during
 * TokenHelper.notifyConsumers2. Any other kind passes the payload and argument to PushConsumer's
 * static method.
 */
package account.token;

import com.samsung.scsp.common.PushConsumer;
import com.samsung.scsp.common.PushVo;

import app.elsanor.AccountLog;
import app.wbxml.WbxmlBody;

import java.util.function.Consumer;

public final class ConsumerNotifier implements Consumer {
    public final int kind;
    public final Object payload;

    public ConsumerNotifier(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }
    @Override
    public final void accept(Object arg) {
        int i1 = this.kind;
        Object obj = this.payload;
        switch (i1) {
            case 0:
                WbxmlBody body = (WbxmlBody) obj;
                TokenCallback callback = (TokenCallback) arg;
                // Catching here keeps one failing callback from ending the forEach, so the
                // remaining consumers are still notified.
                try {
                    callback.onTokenReceived(body);
                } catch (Exception e) {
                    AccountLog.logInfo("SaTokenHelper", "notifyConsumers() - error:" + e.getMessage());
                }
                break;
            default:
                PushConsumer.f((PushConsumer) obj, (PushVo) arg);
                break;
        }
    }
}
