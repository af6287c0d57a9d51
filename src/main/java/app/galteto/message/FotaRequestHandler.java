package app.galteto.message;

import log.FotaLog;

import update.UpdateRequestType;

/**
 * Update requests from outside the update screens (an updated plugin, a payment app): an update in
 * progress goes on, otherwise the server is asked for an update.
 */
public final class FotaRequestHandler {
    private FotaRequestHandler() {
    }

    public static void processFota() {
        boolean inProgress = app.support.SupportUtils.getFumoStatus() == 60;
        FotaLog.info("in progress: " + inProgress);
        FotaRequestDispatcher.dispatch(inProgress ? UpdateRequestType.CHECK_CURRENT_STATUS : UpdateRequestType.INITIALIZE_PULL);
    }
}
