package app.resources2;

import java.util.EnumSet;
import java.util.HashSet;

import dm.support.AccessoryFotaHelper;
import feature.FeatureProvider;

/**
 * The features of the earbuds model this build serves. The set starts with every feature the
 * app knows; the earbuds' extended status revision then adds or removes the revision-bound ones
 * (self diagnostic, auto pause/resume) under this object's lock.
 */
public final class FeatureChecker {

    private static final FeatureChecker INSTANCE = new FeatureChecker();

    /** Where revision updates of the feature set come from: the earbuds' feature model. */
    public FeatureProvider provider = new AccessoryFotaHelper();

    /** The supported features; read and changed while holding this object's lock. */
    public final HashSet features = new HashSet(EnumSet.allOf(AudioFeature.class));

    private FeatureChecker() {
    }

    public static FeatureChecker getInstance() {
        return INSTANCE;
    }

    public static boolean isSupported(AudioFeature feature) {
        FeatureChecker checker = INSTANCE;
        synchronized (checker) {
            return checker.features.contains(feature);
        }
    }

}
