/*
 * A single test sends the find-configuration result broadcast to the about-earbuds screen twice.
 * The first answer, response 1, must leave the screen open, and the second, response 0, must close
 * it. The saved address, the link state 2 and the lost device finding flag are set before the
 * activity is built, because the screen reads them when it starts.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.selloff.DeviceUtils;

/**
 * The about-earbuds screen closes once the earbuds have taken the find configuration with lost
 * device finding on; a refused configuration leaves it open.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutEarbudsTest {
    @Test
    public void savedFindConfigurationClosesTheScreen() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        Application.coreService.sppConnectionManager.state = 2;
        Application.coreService.earBudsInfo.fmmState = true;
        AboutEarbudsActivity activity = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        // setPackage makes the broadcast explicit to the app's own package; the same Intent is
        // reused for both answers.
        Intent result = new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")
                .setPackage(activity.getPackageName());

        // putExtra replaces the earlier "response" value on the reused Intent.
        activity.sendBroadcast(result.putExtra("response", 1));
        // Broadcasts are delivered through the main looper, so it is drained before the finishing
        // state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        activity.sendBroadcast(result.putExtra("response", 0));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
