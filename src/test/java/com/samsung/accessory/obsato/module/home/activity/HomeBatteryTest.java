package com.samsung.accessory.obsato.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;

import app.util2.AppUtils;
import app.selloff.DeviceUtils;
import earbud.info.EarBudsBatteryInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen shows the earbuds' state the core service holds: the battery rows and the noise
 * controls card's mode while connected with the extended status ready, refreshed by the core service's status broadcast; a
 * dimmed block without levels, or no screen at all, without a connection.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBatteryTest {
    private EarBudsBatteryInfo battery;

    @Before
    public void setUp() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        battery = Application.coreService.batteryInfo;
        battery.leftBattery = 80;
        battery.rightBattery = 70;
        battery.noiseControlMode = 2;
    }

    private void connect() {
        Application.coreService.sppConnectionManager.state = 2;
        Application.coreService.connectionState = 2;
        Application.coreService.extendedStatusReady = true;
    }

    @Test
    public void theConnectedEarbudsBatteryLevelsShowAndFollowTheStatusBroadcast() {
        connect();
        HomeOneUI8xActivity home = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();
        assertEquals("80%", home.infoBatteryPrimary.getText().toString());
        assertEquals("70%", home.infoBatterySecondary.getText().toString());
        assertEquals(View.GONE, home.batteryCaseLayout.getVisibility());
        // The noise controls card marks the earbuds' mode, ambient sound.
        CardNoiseControls noiseCard = null;
        for (Object card : home.cardList) {
            if (card instanceof CardNoiseControls) {
                noiseCard = (CardNoiseControls) card;
            }
        }
        assertTrue(noiseCard.holder.textAmbientSound.isSelected());
        assertFalse(noiseCard.holder.textNoiseControlOff.isSelected());
        // The bar takes taps once the mode's animation has played (the phone shows the window,
        // and so the animation; Robolectric leaves it hidden); a tap on off sets that mode.
        noiseCard.holder.lottieAmbientSoundActivate.getDrawable().setVisible(true, false);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        noiseCard.holder.textNoiseControlOff.performClick();
        assertEquals(0, battery.noiseControlMode);

        battery.leftBattery = 55;
        home.sendBroadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
                .setPackage(home.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertEquals("55%", home.infoBatteryPrimary.getText().toString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void withoutAConnectionTheLevelsHideAndTheScreenClosesUnlessOpenedFromBluetoothSettings() {
        AppUtils.putBoolean("preference_launch_from_bluetooth_settings", Boolean.TRUE);
        HomeOneUI8xActivity fromSettings = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();
        assertFalse(fromSettings.isFinishing());
        assertEquals(0.4f, fromSettings.batteryInfoLayout.getAlpha(), 0.001f);
        assertEquals(View.GONE, fromSettings.infoBatteryPrimary.getVisibility());
        assertEquals(View.VISIBLE, fromSettings.disconnectedFrame.getVisibility());

        AppUtils.putBoolean("preference_launch_from_bluetooth_settings", Boolean.FALSE);
        HomeOneUI8xActivity plain = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();
        assertTrue(plain.isFinishing());
    }
}
