package com.samsung.accessory.obsato.module.mainmenu;

import static accessory.core.CoreServiceJobsTest.PREFIX;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreServiceJobsTest;

import app.resources2.ViewIds;
import app.util2.AppUtils;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A settings screen's switch or choice as the user makes it: it goes into the core service's
 * earbuds state (and the device's preferences where the screen keeps it) and out to the earbuds as
 * a frame on the SPP link; the earbuds' own update moves the switch without echoing a frame back;
 * the screen closes without a connection; a reset from the connections screen ends when the
 * earbuds disconnect.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChoiceTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    @Before
    public void connect() {
        CoreServiceJobsTest.connect(sent);
    }

    @Test
    public void turningSeamlessConnectionOnStoresItAndSendsItToTheEarbuds() {
        SeamlessConnectionActivity activity = Robolectric.buildActivity(SeamlessConnectionActivity.class).setup().get();
        assertFalse(activity.seamlessSwitchBar.isChecked());

        activity.seamlessSwitchBar.performClick();

        assertTrue(Application.coreService.earBudsInfo.seamlessConnection);
        byte[] frame = sent.toByteArray();
        // Start marker, two length bytes, the message id (0xAF), then the inverted value: on is 0.
        assertEquals((byte) 0xFD, frame[0]);
        assertEquals((byte) 0xAF, frame[3]);
        assertEquals(0, frame[4]);
        assertEquals((byte) 0xDD, frame[frame.length - 1]);
    }

    @Test
    public void theEarbudsOwnUpdateMovesTheSwitchWithoutSendingItBack() {
        SeamlessConnectionActivity activity = Robolectric.buildActivity(SeamlessConnectionActivity.class).setup().get();
        Application.coreService.earBudsInfo.seamlessConnection = true;

        activity.sendBroadcast(new Intent(PREFIX + "ACTION_MSG_ID_SEAMLESS_CONNECTION_UPDATED").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.seamlessSwitchBar.isChecked());
        assertEquals(0, sent.size());
        // The next change of the user's is sent again.
        activity.seamlessSwitchBar.performClick();
        assertEquals((byte) 1, sent.toByteArray()[4]);
    }

    @Test
    public void theEarbudsTurningVoiceDetectOnShowItsOptions() {
        VoiceDetectActivity activity = Robolectric.buildActivity(VoiceDetectActivity.class).setup().get();
        Application.coreService.earBudsInfo.voiceDetect = true;

        activity.sendBroadcast(new Intent(PREFIX + "ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.mMasterSwitchBar.isChecked());
        assertEquals(View.VISIBLE, activity.optionsLayout.getVisibility());
    }

    @Test
    public void connectionsResetEndsWhenTheEarbudsDisconnect() {
        AppUtils.putBoolean("preference_setup_wizard.done", Boolean.TRUE);
        ConnectionsActivity activity = Robolectric.buildActivity(ConnectionsActivity.class).setup().get();
        // What the reset leaves while it waits for the earbuds.
        activity.awaitingResult = true;

        activity.sendBroadcast(new Intent(PREFIX + "ACTION_DEVICE_DISCONNECTED").setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertFalse(AppUtils.getBoolean("preference_setup_wizard.done", false));
    }

    @Test
    public void gamingModeSendsTheUsersValueUninverted() {
        GamingModeActivity activity = Robolectric.buildActivity(GamingModeActivity.class).setup().get();

        activity.switchBar.performClick();

        assertTrue(Application.coreService.earBudsInfo.gamingMode);
        assertEquals((byte) 0x85, sent.toByteArray()[3]);
        assertEquals(1, sent.toByteArray()[4]);
    }

    @Test
    public void choosingAnEqualizerPresetStoresItSendsItAndShowsItsBands() {
        EqualizerActivity activity = Robolectric.buildActivity(EqualizerActivity.class).setup().get();

        activity.findViewById(ViewIds.btn_bass_boost).performClick();

        assertEquals(1, Application.coreService.earbudsConfig.equalizerType);
        assertEquals(1, AppUtils.getInt(-1, "preference_equalizer.equalizer_type"));
        assertEquals((byte) 0x86, sent.toByteArray()[3]);
        assertEquals(1, sent.toByteArray()[4]);
        // Bass boost lifts the lowest band by 4 (progress 10 is flat).
        assertEquals(14, activity.bandViews.get(0).seekBar.getProgress());
    }

    @Test
    public void aSettingsScreenClosesWhenTheEarbudsAreNotConnected() {
        Application.coreService.sppConnectionManager.state = 0;
        ActivityController<GamingModeActivity> controller = Robolectric.buildActivity(GamingModeActivity.class).setup();
        assertTrue(controller.get().isFinishing());

        Application.coreService.sppConnectionManager.state = 2;
        GamingModeActivity open = Robolectric.buildActivity(GamingModeActivity.class).setup().get();
        open.sendBroadcast(new Intent(PREFIX + "ACTION_DEVICE_DISCONNECTED").setPackage(open.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(open.isFinishing());
    }
}
