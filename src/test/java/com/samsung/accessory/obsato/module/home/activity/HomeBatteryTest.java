package com.samsung.accessory.obsato.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import accessory.core.CoreService;
import accessory.core.CoreServiceJobsTest;

import com.samsung.accessory.obsato.AppStartTest;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.home.card.CardNoiseControls;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util2.AppUtils;
import app.selloff.DeviceUtils;
import earbud.info.EarBudsBatteryInfo;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen shows the earbuds' state the core service holds: the battery rows and the noise
 * controls card's mode (among its three modes' labels, a tap on one sending it) while connected with the extended status ready, refreshed by the core service's status broadcast; a
 * dimmed block without levels, or no screen at all, without a connection. On a phone that is not
 * the maker's, the launcher opens HomeActivity, whose pager has a page for the connected earbuds of
 * the device registry.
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

    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    private void connect() {
        CoreServiceJobsTest.connect(sent);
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
        assertEquals(home.getString(StringIds.settings_noise_reduction_title), noiseCard.holder.textNoiseReduction.getText().toString());
        assertEquals(home.getString(StringIds.card_noise_control_off), noiseCard.holder.textNoiseControlOff.getText().toString());
        assertEquals(home.getString(StringIds.settings_ambient_sound), noiseCard.holder.textAmbientSound.getText().toString());
        // The bar takes taps once the mode's animation has played (the phone shows the window,
        // and so the animation; Robolectric leaves it hidden); a tap on off sets that mode.
        noiseCard.holder.lottieAmbientSoundActivate.getDrawable().setVisible(true, false);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        sent.reset();
        noiseCard.holder.textNoiseControlOff.performClick();
        assertEquals(0, battery.noiseControlMode);
        byte[] frame = CoreServiceJobsTest.frames(sent).get(0);
        assertEquals(120, frame[0]);
        assertEquals(0, frame[1]);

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

    @Test
    public void theLauncherOpensTheRegisteredEarbudsPageWithTheStatusFramesBatteries() {
        AppStartTest.registerEarbuds("00:11:22:33:44:55");
        AppUtils.putBoolean("preference_setup_wizard.done", true);
        CoreService link = CoreServiceJobsTest.connect(new ByteArrayOutputStream());
        link.state = 0;
        link.setState(2);
        // The extended status makes the earbuds ready; the status frame: left 80, right 55, both
        // placed in the case, case 42.
        int[] extended = new int[64];
        extended[0] = 1;
        link.onFrameReceived(CoreServiceJobsTest.frame(97, extended));
        link.onFrameReceived(CoreServiceJobsTest.frame(96, 1, 80, 55, 0, 0, 0x33, 42, 0));
        ShadowLooper.idleMainLooper();
        shadowOf(Application.settingsManager.handler.getLooper()).idle();

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("My Earbuds", home.getTitle().toString());
        assertEquals("L 80% • ", text(home, ViewIds.text_battery_earbuds_primary));
        assertEquals("R 55%", text(home, ViewIds.text_battery_earbuds_secondary));
        assertEquals("42%", text(home, ViewIds.text_battery_case));

        link.onFrameReceived(CoreServiceJobsTest.frame(96, 1, 30, 55, 0, 0, 0x33, 40, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("L 30% • ", text(home, ViewIds.text_battery_earbuds_primary));
        assertEquals("40%", text(home, ViewIds.text_battery_case));
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view != null && view.isShown() ? view.getText().toString() : "";
    }
}
