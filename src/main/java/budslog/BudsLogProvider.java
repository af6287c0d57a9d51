package budslog;

import com.samsung.accessory.obsato.Application;

import accessory.core.BudsLogManager;

/**
 * Gives the one BudsLogManager of the application, made on first use with its context. A host
 * that makes a new Application in the same process (Robolectric, test after test) gets a new one.
 */
public final class BudsLogProvider {
    private static BudsLogManager instance;

    private BudsLogProvider() {
    }

    public static synchronized BudsLogManager getInstance() {
        if (instance == null || instance.context != Application.instance) {
            instance = new BudsLogManager(Application.instance);
        }
        return instance;
    }
}
