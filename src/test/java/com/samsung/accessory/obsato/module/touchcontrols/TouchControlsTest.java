package com.samsung.accessory.obsato.module.touchcontrols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreServiceJobsTest;

import earbud.info.EarBudsBatteryInfo;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import renbelio.ui.TouchOptionItem;

/**
 * The touch controls screen: each option the user turns goes into the earbuds' state and out as
 * the whole touchpad setting (message 0x90, seven flags); the last option on can't be turned off;
 * the main switch off disables the options. The touch-and-hold screen follows the earbuds' status.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchControlsTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private EarBudsBatteryInfo settings;

    @Before
    public void connect() {
        CoreServiceJobsTest.connect(sent);
        settings = Application.coreService.earBudsInfo;
        settings.touchControlsEnabled = true;
        settings.singleTapEnabled = true;
    }

    private byte[] payload() {
        byte[] frame = sent.toByteArray();
        assertEquals((byte) 0x90, frame[3]);
        return Arrays.copyOfRange(frame, 4, 11);
    }

    @Test
    public void turningAnOptionOnSendsTheWholeTouchpadSetting() {
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();

        activity.doubleTapSwitch.performClick();

        assertTrue(settings.doubleTapEnabled);
        assertArrayEquals(new byte[] {1, 1, 1, 0, 0, 0, 0}, payload());
    }

    @Test
    public void theLastOptionOnCannotBeTurnedOff() {
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();

        activity.tapSwitch.performClick();

        assertTrue(activity.tapSwitch.isChecked());
        assertTrue(settings.singleTapEnabled);
        assertEquals(0, sent.size());
    }

    @Test
    public void theMainSwitchOffIsSentAndDisablesTheOptions() {
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();
        assertTrue(activity.tapSwitch.isEnabled());

        activity.touchSwitchBar.performClick();

        assertFalse(settings.touchControlsEnabled);
        assertArrayEquals(new byte[] {0, 1, 0, 0, 0, 0, 0}, payload());
        assertFalse(activity.tapSwitch.isEnabled());
    }

    @Test
    public void theEarbudsStatusMovesTheHoldSwitchAndDisablesTheOptionsOfABudAway() {
        settings.leftBattery = 80;
        settings.rightBattery = 70;
        RenbeLioActivity activity = Robolectric.buildActivity(RenbeLioActivity.class).setup().get();
        settings.renbeLioEnabled = true;
        settings.rightBattery = 0;

        activity.sendBroadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
                .setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.renbeLioSwitch.isChecked());
        assertTrue(((TouchOptionItem) activity.leftOptions.get(0)).enabled);
        assertFalse(((TouchOptionItem) activity.rightOptions.get(0)).enabled);
    }
}
