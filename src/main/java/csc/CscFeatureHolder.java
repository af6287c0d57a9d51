package csc;

import java.lang.reflect.Method;

/**
 * Reads the device's carrier (CSC) feature flags through the platform's feature class, looked up
 * by reflection; where there is none every flag reads false.
 */
public final class CscFeatureHolder {
    public static CscFeatureHolder instance;

    private final Object feature;
    private final Method getBoolean;

    public CscFeatureHolder() {
        Object found = null;
        Method method = null;
        try {
            Class<?> featureClass = Class.forName("com.samsung.android.feature.SemCscFeature");
            found = featureClass.getMethod("getInstance").invoke(null);
            method = featureClass.getMethod("getBoolean", String.class);
        } catch (Throwable e) {
            found = null;
            method = null;
        }
        this.feature = found;
        this.getBoolean = method;
    }

    public final boolean getBoolean(String tag) {
        if (feature == null || getBoolean == null) {
            return false;
        }
        try {
            return Boolean.TRUE.equals(getBoolean.invoke(feature, tag));
        } catch (Throwable e) {
            return false;
        }
    }
}
