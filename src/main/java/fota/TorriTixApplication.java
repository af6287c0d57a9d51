package fota;

import android.content.Context;

import com.samsung.accessory.obsato.core.service.FotaManager;

import accessory.core.CoreService2;
import app.fota.FotaController;
import dm.agent.DmAgent;
import piano.core.Connection;
import xui.XuiEventSender;

/**
 * The software update side of the application: the one FotaManager of the process and the update
 * agent's connection to the earbuds ({@link Connection#instance}, a {@link FotaController}), made
 * when the core service starts (init); the manager is torn down with the application.
 */
public final class TorriTixApplication {
    public static final TorriTixApplication instance = new TorriTixApplication();

    public FotaManager fotaManager;

    private TorriTixApplication() {
    }

    public static synchronized void init(Context context, CoreService2 coreService) {
        // A host that makes a new Application in the same process (Robolectric) gets a new one.
        if (instance.fotaManager == null || instance.fotaManager.mContext != context) {
            instance.fotaManager = new FotaManager(coreService, context);
            Connection.instance = new FotaController();
        }
        // The device-management agent takes the sessions the update agent asks for.
        XuiEventSender.addAgentListener(DmAgent.INSTANCE);
    }
}
