package sync;

import app.util2.UpdateAgentUtils;
import log.FotaLog;

/**
 * Starts a session of the update agent with the update server (the device-management connect);
 * auto marks a start of the app's own, not a user's check.
 */
public final class SyncStarter {
    private SyncStarter() {
    }

    public static boolean start(boolean auto) {
        FotaLog.debug("start sync, auto: " + auto);
        return UpdateAgentUtils.checkAndConnectDm();
    }
}
