package psi;

import android.os.Handler;

import app.calibration.handler.HandlerHolder;
import calibration.FindPsi;

/**
 * Hands the end of a psi search back to the calibration core: the angle found goes to its
 * handler as message 5 (stored as psi), then the outcome as message 4, which reports the result
 * to the tracker. Both run on the core's looper, in that order.
 */
public final class PsiResultCallback implements FindPsi.ResultListener {
    public final HandlerHolder core;

    public PsiResultCallback(HandlerHolder core) {
        this.core = core;
    }

    @Override
    public void onResult(boolean found, float psi) {
        Handler handler = this.core.handler;
        if (found) {
            handler.obtainMessage(5, psi).sendToTarget();
        }
        handler.obtainMessage(4, found).sendToTarget();
    }
}
