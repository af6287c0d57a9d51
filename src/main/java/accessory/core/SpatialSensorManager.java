package accessory.core;

import android.content.Context;

/**
 * The spatial-audio head-tracking part of the core service. Its implementation is made with it;
 * the screens and the link-state task check that it is there before they go on.
 */
public final class SpatialSensorManager {
    public final SpatialSensorManagerImpl mSpatialSensorManagerImpl;

    public SpatialSensorManager(Context context, CoreService2 coreService) {
        this.mSpatialSensorManagerImpl = new SpatialSensorManagerImpl(context, coreService);
    }
}
