package li;

import log.FotaLog;

/**
 * Stand-in for the update agent's delta download engine (the maker's OMA-DM client, which is not
 * part of the app): there is no engine to fetch the package, so the start is only logged.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static void startDeltaDownload() {
        FotaLog.error("startDeltaDownload: no download engine in this build");
    }
}
