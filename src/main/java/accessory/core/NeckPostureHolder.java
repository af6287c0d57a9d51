/*
 * Owns one neck posture manager built from the given context and services. It also offers a static
 * lookup that walks from the app-wide core service to that manager's library and returns the
 * calibrator of its tracker.
 */
package accessory.core;

import android.content.Context;

import app.calibration.Calibrator;
import app.calibration.NeckPostureTracker;
import app.core.DispatchHolder;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.accessory.obsato.Application;
import logging.AppLog;

public final class NeckPostureHolder {
    public final NeckPostureManagerImpl manager;
    
    public NeckPostureHolder(Context ctx, CoreService2 coreSvc, CoreService state) {
        this.manager = new NeckPostureManagerImpl(ctx, coreSvc, state);
    }
    
    /**
     * Goes through Application.coreService, its holder, the manager and the library's third slot,
     * which is cast to NeckPostureTracker; any other type there throws ClassCastException.
     */
    public static final Calibrator getCalibrator2() {
        CoreService2 svc = Application.coreService;
        NeckPostureHolder holder = svc.getNeckPostureHolder();
        NeckPostureManagerImpl impl = holder.manager;
        // Throws an uninitialized-property error instead of returning null when no manager is set.
        if (impl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNeckPostureManagerImpl");
        }
        DispatchHolder lib = impl.neckLibrary;
        NeckPostureTracker tracker = (NeckPostureTracker) lib.third;
        Calibrator calibrator = tracker.calibrator;
        AppLog.log("Piano_NeckManagerImpl", "getCalibrator() : " + calibrator);
        return calibrator;
    }
}
