package app.calibration;

import accessory.core.NeckContextListener;
import app.util2.AppUtils;

/**
 * The tracker's earbuds context detector: hands each neck context the earbuds report (1 warning,
 * 2 release) to the manager's listener, once the manager has set one. (MultiModeHelper's mode 4.)
 */
public final class ContextDetector {
    public NeckContextListener mNeckPostureManagerModel;

    /**
     * Does nothing when the listener is not set yet.
     */
    public final void onNeckContext(short contextType) {
        if (mNeckPostureManagerModel != null) {
            AppUtils.logDebug("EarbudsContextDetector", "Send context to galteto app");
            mNeckPostureManagerModel.onContextReceived(contextType);
        }
    }
}
