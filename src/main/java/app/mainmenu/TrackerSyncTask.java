package app.mainmenu;

import android.content.Context;

import app.analytics.TrackerSync;
import app.tracker.TrackerConfig;

/**
 * Syncs the analytics tracker's settings and properties once the phone starts charging, posted by
 * ActionReceiver's power-connected branch: app.core.MultiTypeHolder's kind 29, whose owner is the
 * tracker's configuration.
 */
public final class TrackerSyncTask implements Runnable {
    public final ActionReceiver receiver;
    public final Context context;

    public TrackerSyncTask(ActionReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        TrackerSync.updateSettings(this.context, (TrackerConfig) this.receiver.owner);
        TrackerSync.updateProperties(this.context, (TrackerConfig) this.receiver.owner);
    }
}
