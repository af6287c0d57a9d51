package fota.agent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import log.FotaLog;

/**
 * Base of the update agent's broadcast receivers: keeps the intent and its action for
 * {@link #handleIntent}, which by default treats the broadcast as the polling alarm.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    public Intent intent;
    public String action;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            FotaLog.warn("intent is null");
            return;
        }
        this.intent = intent;
        this.action = intent.getAction();
        handleIntent();
    }

    public void handleIntent() {
        processPollingAlarm();
    }

    public void processPollingAlarm() {
        FotaLog.warn("not acceptable intent, do nothing: " + action);
    }
}
