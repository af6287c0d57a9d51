package accessory.core;

import android.content.Context;

/**
 * The head-tracking side of spatial audio, bound to the app context and the core service that
 * carries the earbuds' link.
 */
public final class SpatialSensorManagerImpl {
    public final Context context;
    public final CoreService2 coreService;

    public SpatialSensorManagerImpl(Context context, CoreService2 coreService) {
        this.context = context;
        this.coreService = coreService;
    }
}
