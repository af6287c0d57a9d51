package fota;

import android.content.Context;

import com.samsung.accessory.obsato.core.service.FotaManager;

import accessory.core.CoreService2;

/**
 * The software update side of the application: the one FotaManager of the process, made when
 * the core service starts (init) and torn down with the application.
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
        }
    }
}
