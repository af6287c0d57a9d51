package core;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreService2;

/**
 * The app's core: the core service that the Application starts (null before it has started).
 */
public final class AppCore {
    private AppCore() {
    }

    public static CoreService2 getInstance() {
        return Application.coreService;
    }
}
