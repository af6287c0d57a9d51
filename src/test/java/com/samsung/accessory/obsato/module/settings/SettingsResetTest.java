package com.samsung.accessory.obsato.module.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;

/**
 * Resetting the earbuds from the settings screen: the earbuds dropping the link during the reset
 * ends it (their settings go and the app's screens close); a reset answer that comes without a
 * link shows that the reset failed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsResetTest {
    private static final String CORE = "com.samsung.accessory.obsato.core.service.CoreService.";
    private SettingsActivity activity;

    @Before
    public void openSettings() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        AppUtils.putBoolean("preference_setup_wizard.done", Boolean.TRUE);
        Application.coreService.sppConnectionManager.state = 2;
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Application.coreService.sppConnectionManager.state = 0;
    }

    private void receive(String action) {
        activity.sendBroadcast(new Intent(CORE + action).setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void disconnectionDuringAResetClearsTheEarbudsSettingsAndClosesTheApp() {
        // What the reset leaves while it waits for the earbuds.
        activity.dialogShowing = true;

        receive("ACTION_DEVICE_DISCONNECTED");

        assertTrue(activity.isFinishing());
        assertFalse(AppUtils.getBoolean("preference_setup_wizard.done", false));
    }

    @Test
    public void resetAnswerWithoutALinkShowsTheFailure() {
        assertNull(ShadowDialog.getLatestDialog());

        receive("ACTION_MSG_ID_RESET");

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
