package resources;

import android.content.Context;
import android.content.res.Resources;

/**
 * Keeps the application's resources and package name for code that runs without a context.
 */
public final class ResourceInitializer {
    public static Resources resources;
    public static String packageName;

    private ResourceInitializer() {
    }

    public static void init(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }
}
