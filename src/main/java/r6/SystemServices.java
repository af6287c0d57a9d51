package r6;

import com.samsung.accessory.obsato.Application;

/** System services looked up through the application context; null before the application starts. */
public final class SystemServices {
    private SystemServices() {
    }

    public static Object get(String name) {
        return Application.instance != null ? Application.instance.getSystemService(name) : null;
    }
}
