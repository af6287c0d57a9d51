/*
 * Exposes a ten-second timeout as 10000 milliseconds, fixed once at initialization.
 */
package fota.registration;

import app.config.PluginConfigHolder;

import java.util.concurrent.TimeUnit;

public interface TimeoutConfig {
    long TIMEOUT_MILLIS = initTimeoutMillis();

    static long initTimeoutMillis() {
        PluginConfigHolder.config.getClass();
        return TimeUnit.SECONDS.toMillis(10L);
    }
}
