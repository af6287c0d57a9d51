package app.galteto.message;

import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import update.UpdateRequestType;

/**
 * Hands an update request to the update agent's work service.
 */
public final class FotaRequestDispatcher {
    private FotaRequestDispatcher() {
    }

    public static void dispatch(UpdateRequestType type) {
        FotaUpdateJobIntentService.enqueueRequest(type);
    }
}
