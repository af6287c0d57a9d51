package core;

import android.util.Log;

import accessory.core.CoreService2;
import accessory.core.MessageListener;
import app.galteto.message.SppMessage;
import app.galteto.message.UsageReportMessage;

import java.util.HashMap;

/**
 * Counts the messages the earbuds send, by message id, while the core service runs; report
 * writes the counts to the log. The earbuds' usage report is answered with its parse result.
 */
public final class EarBudsUsageReporter implements MessageListener {
    public final CoreService2 coreService;
    public final HashMap<Byte, Integer> counts = new HashMap<>();

    public EarBudsUsageReporter(CoreService2 coreService) {
        this.coreService = coreService;
        coreService.addMessageListener(this);
    }

    @Override
    public final synchronized void onMessage(SppMessage msg) {
        Integer count = counts.get(msg.type);
        counts.put(msg.type, count == null ? 1 : count + 1);
        if (msg instanceof UsageReportMessage) {
            coreService.sendMessage(new UsageReportMessage(((UsageReportMessage) msg).errorCode));
        }
    }

    public final synchronized void report() {
        Log.i("Piano_EarBudsUsageReporter", "report() : " + counts);
    }
}
