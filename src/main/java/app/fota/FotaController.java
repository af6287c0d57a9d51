/*
 * Builds a Connection wired with a FotaConnectionController transport, a FotaState listener and a
 * FotaServerUtil session.
 */
package app.fota;

import logging.AppLog;
import piano.core.Connection;

public final class FotaController extends Connection {

    public FotaController() {
        AppLog.log("Piano_FotaController", "FotaController()");
        super.transport = new FotaConnectionController();
        this.listener = new FotaState();
        this.session = new FotaServerUtil();
    }
}
