package piano.core;

import androidx.datastore.preferences.protobuf.h_2;
import androidx.glance.appwidget.protobuf.g_2;

import app.fota.FotaConnectionController;
import app.fota.FotaServerUtil;
import app.fota.FotaState;

/**
 * Holds the shared session, listener and transport objects; the static instance starts null and
 * nothing in this class assigns it.
 */
public abstract class Connection {
    public FotaServerUtil session;
    public FotaState listener;
    public FotaConnectionController transport;
    public static Connection instance = null;
    public final g_2 buffer = new g_2(9);
    public final h_2 cache = new h_2(8);
    /** Asks the earbuds for their device info on the update agent's behalf. */
    public final DeviceInfoClient client = new DeviceInfoClient();
}
