/*
 * Calls the two wake-up receivers, AomReceiver and AomReceiverUI8x, directly through onReceive
 * with a packageName extra, then reads the next activity the application started. Before each
 * test, setUpDone stores the earbuds address and marks the set-up as done. The tests set the SPP
 * connection state by hand between calls: at 0 the request goes through LaunchActivity, and at 2
 * it opens the wake-up settings directly. The second test shows that a request naming another
 * package, or one made after the set-up mark is turned off, starts nothing.
 */
package com.samsung.accessory.obsato.core.aom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.mainmenu.BixbyVoiceWakeUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;

/**
 * The voice wake-up service's request for this app's earbuds opens the wake-up settings: at once
 * while the earbuds are connected, through the launch screen otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class AomReceiverTest {
    private static final String ADDRESS = "00:11:22:33:44:55";

    @Before
    public void setUpDone() {
        // The stored address comes back as the launch intent's deviceid extra, which the first
        // test checks.
        DeviceUtils.saveDeviceAddress(ADDRESS);
        AppUtils.putBoolean("preference_setup_wizard.done", Boolean.TRUE);
    }

    /**
     * Returns null when the receiver started nothing. Each call takes one entry off the shadow's
     * started-activity queue, so every receive reads only what its own onReceive started.
     */
    private static Intent receive(BroadcastReceiver receiver, String packageName) {
        receiver.onReceive(Application.instance, new Intent().putExtra("packageName", packageName));
        return shadowOf(Application.instance).getNextStartedActivity();
    }

    @Test
    public void wakeUpRequestOpensTheWakeUpSettings() {
        for (BroadcastReceiver receiver : new BroadcastReceiver[] {new AomReceiver(), new AomReceiverUI8x()}) {
            // Each receiver is checked twice, once unconnected and once connected, and the state
            // is reset at the top of each loop pass.
            Application.coreService.sppConnectionManager.state = 0;
            Intent launch = receive(receiver, Application.instance.getPackageName());
            assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
            // getIntExtra falls back to 0 when the extra is missing, so this fails both when
            // launch_mode is absent and when it holds another value.
            assertEquals(1009, launch.getIntExtra("launch_mode", 0));
            assertEquals(ADDRESS, launch.getStringExtra("deviceid"));

            // With the link at state 2 the same request skips the launch screen.
            Application.coreService.sppConnectionManager.state = 2;
            Intent settings = receive(receiver, Application.instance.getPackageName());
            assertEquals(BixbyVoiceWakeUpActivity.class.getName(), settings.getComponent().getClassName());
        }
    }

    @Test
    public void requestsForAnotherAppOrBeforeSetupOpenNothing() {
        assertNull(receive(new AomReceiver(), "com.example.other"));
        // Only the set-up mark changes here, so a null result comes from the set-up check and not
        // from the package name.
        AppUtils.putBoolean("preference_setup_wizard.done", Boolean.FALSE);
        assertNull(receive(new AomReceiverUI8x(), Application.instance.getPackageName()));
    }
}
