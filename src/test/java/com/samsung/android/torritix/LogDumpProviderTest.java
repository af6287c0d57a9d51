/*
 * Seeds the update agent's preferences with a polling time of 42, asks the log-dump content
 * provider for a dump, and then waits until Robolectric's captured log holds the exact line "key =
 * 42" for that preference.
 */
package com.samsung.android.torritix;

import static org.junit.Assert.assertTrue;

import com.samsung.accessory.obsato.Application;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import fota.FotaDeviceState;

/** A dump of the app (dumpsys) writes the update agent's kept state to the log. */
@RunWith(RobolectricTestRunner.class)
public class LogDumpProviderTest {
    /**
     * Compares whole messages against every entry ShadowLog has captured so far, so a line that
     * only contains the text does not count.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(item -> message.equals(item.msg));
    }

    @Test
    public void dumpLogsTheAgentsKeptState() throws InterruptedException {
        // commit() writes synchronously, so the value is stored before the provider reads the
        // preferences.
        Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, 0).edit()
                .putLong(FotaDeviceState.KEY_POLLING_NEXT_TIME, 42L).commit();

        Robolectric.setupContentProvider(LogDumpProvider.class).dump(new FileDescriptor(), new PrintWriter(new StringWriter()), new String[0]);
        // The line may show up after dump returns, so this polls up to 100 times at 20 ms, about
        // two seconds, and stops as soon as the line appears.
        for (int i = 0; i < 100 && !logged(FotaDeviceState.KEY_POLLING_NEXT_TIME + " = 42"); i++) {
            Thread.sleep(20);
        }

        assertTrue(logged(FotaDeviceState.KEY_POLLING_NEXT_TIME + " = 42"));
    }
}
