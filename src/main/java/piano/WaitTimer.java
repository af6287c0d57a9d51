/*
 * Schedules and cancels delayed empty messages on a given handler, keyed by their what code, so
 * the handler's own handleMessage receives each timeout. Logs show only the code's low byte, in
 * hex.
 */
package piano;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import logging.AppLog;
import common.LogUtil;

public final class WaitTimer {
    public Handler handler;

    public WaitTimer(Handler handler) {
        new Handler(Looper.getMainLooper());
        this.handler = handler;
    }

    public final void removeMessage(int i) {
        LogUtil.logValue("remove() : ", Integer.toHexString(i & 255), "Piano_WaitTimer");
        this.handler.removeMessages(i);
    }

    public final void reset() {
        AppLog.info("Piano_WaitTimer", "reset() : " + this);
        // Clears every pending message and runnable on the handler, including those not posted
        // through this timer.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void start(Integer num, long j) {
        AppLog.info("Piano_WaitTimer", "start() : " + Integer.toHexString(num.intValue() & 255));
        Message message = this.handler.obtainMessage(num.intValue());
        this.handler.sendMessageDelayed(message, j);
    }
}
