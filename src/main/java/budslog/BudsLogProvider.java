package budslog;

import com.samsung.accessory.obsato.Application;

import accessory.core.BudsLogManager;

/**
 * Gives the one BudsLogManager of the process, made on first use with the application context.
 */
public final class BudsLogProvider {
    private static BudsLogManager instance;

    private BudsLogProvider() {
    }

    public static synchronized BudsLogManager getInstance() {
        if (instance == null) {
            instance = new BudsLogManager(Application.instance);
        }
        return instance;
    }
}
