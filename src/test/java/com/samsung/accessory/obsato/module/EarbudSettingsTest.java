package com.samsung.accessory.obsato.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import accessory.core.CoreServiceJobsTest;

import app.control.Controller;
import app.control.ControllerImpl;
import app.control.ExtraClearCallSoundController;
import app.control.GameModeController;
import app.control.NoiseControlsWithOneEarbudController;
import app.control.SpatialAudioController;
import app.control.TouchController;
import app.core.MultiTypeHolder;
import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.obsato.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.obsato.module.mainmenu.BixbyVoiceWakeUpActivity;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.obsato.module.mainmenu.NoiseControlsWithOneEarBudActivity;
import com.samsung.accessory.obsato.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.obsato.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;
import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

import earbud.info.EarBudsBatteryInfo;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import refresh.ItemRefreshTask;

/**
 * A setting the user changes on its screen, or on the search panel's switch, goes into the
 * earbuds' state and out to them as its message's frame (id and payload); the extended status
 * the earbuds send fills the settings the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class EarbudSettingsTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private EarBudsBatteryInfo info;

    @Before
    public void linkUp() {
        CoreServiceJobsTest.connect(sent);
        info = Application.coreService.earBudsInfo;
    }

    private byte[] lastFrame() {
        List<byte[]> frames = CoreServiceJobsTest.frames(sent);
        return frames.isEmpty() ? new byte[0] : frames.get(frames.size() - 1);
    }

    @Test
    public void ambientSoundDuringCallsIsSent() {
        AmbientDuringCallsActivity activity = Robolectric.buildActivity(AmbientDuringCallsActivity.class).setup().get();
        activity.switchBar.performClick();

        assertTrue(info.ambientDuringCalls);
        assertArrayEquals(new byte[] {-117, 1}, lastFrame());
    }

    @Test
    public void inEarDetectionForCallsIsSentInvertedAndReadBackFromTheExtendedStatus() {
        InEarDetectionActivity activity = Robolectric.buildActivity(InEarDetectionActivity.class).setup().get();
        activity.inEarSwitchBar.performClick();

        assertTrue(info.inEarDetectionForCalls);
        assertArrayEquals(new byte[] {110, 0}, lastFrame());
        // The extended status carries it inverted too (byte 34 of its payload: 1 is off).
        int[] payload = new int[64];
        payload[0] = 1;
        payload[34] = 1;
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, payload));
        CoreServiceJobsTest.idle();
        assertFalse(info.inEarDetectionForCalls);
    }

    @Test
    public void doubleTapOnTheSideIsSent() {
        DoubleTapSideActivity activity = Robolectric.buildActivity(DoubleTapSideActivity.class).setup().get();
        activity.switchBar.performClick();

        assertTrue(info.doubleTapSide);
        assertArrayEquals(new byte[] {-107, 1}, lastFrame());
    }

    @Test
    public void noiseControlsWithOneEarbudIsStoredAndSent() {
        NoiseControlsWithOneEarBudActivity activity = Robolectric.buildActivity(NoiseControlsWithOneEarBudActivity.class).setup().get();
        activity.noiseSwitchBar.performClick();

        assertTrue(info.noiseControlsWithOneEarbud);
        assertArrayEquals(new byte[] {111, 1}, lastFrame());
    }

    @Test
    public void hearingEnhancementsSendTheSoundBalanceAndTheOneEarbudSwitch() {
        // The balance clip plays as a clip of no length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HearingEnhancementsActivity activity = Robolectric.buildActivity(HearingEnhancementsActivity.class).setup().get();
        activity.soundBalanceSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();

        int balance = activity.soundBalanceSeekBar.getProgress();
        assertTrue(balance > 0);
        assertEquals(balance, info.soundBalance);
        assertArrayEquals(new byte[] {-113, (byte) balance}, lastFrame());

        activity.noiseControlsSwitch.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertArrayEquals(new byte[] {111, 1}, lastFrame());
    }

    @Test
    public void labsGamingModeAndClearCallSoundAreStoredAndSent() {
        LabsActivity activity = Robolectric.buildActivity(LabsActivity.class).setup().get();
        activity.gamingModeSwitch.performClick();
        assertTrue(info.gamingMode);
        assertArrayEquals(new byte[] {-123, 1}, lastFrame());

        activity.clearCallSoundSwitch.performClick();
        assertTrue(info.extraClearCallSound);
        assertArrayEquals(new byte[] {72, 1}, lastFrame());
    }

    @Test
    public void extraHighAmbientVolumeRaisesTheLevelsAndIsSent() {
        // The earbuds' ambient levels, left 1 and right 2 (byte 30 of the extended status).
        int[] payload = new int[64];
        payload[0] = 1;
        payload[30] = 0x12;
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, payload));
        CoreServiceJobsTest.idle();
        sent.reset();
        EnhancementAmbientVolumeActivity activity = Robolectric.buildActivity(EnhancementAmbientVolumeActivity.class).setup().get();
        activity.ambientSwitch.performClick();

        assertTrue(info.extraHighAmbient);
        assertEquals(4, info.ambientLeftLevel);
        List<byte[]> frames = CoreServiceJobsTest.frames(sent);
        assertArrayEquals(new byte[] {-106, 1}, frames.get(0));
        // The ambient settings (0x82): amplified, left and right level, tone, enhancement.
        assertArrayEquals(new byte[] {-126, 1, 4, 4, 0, 0, 0}, frames.get(1));

        // Off gives the earbuds their own levels back.
        activity.ambientSwitch.performClick();
        assertArrayEquals(new byte[] {-126, 0, 1, 2, 0, 0, 0}, lastFrame());
    }

    @Test
    public void voiceDetectIsSent() {
        VoiceDetectActivity activity = Robolectric.buildActivity(VoiceDetectActivity.class).setup().get();
        activity.mMasterSwitchBar.performClick();

        assertTrue(info.voiceDetect);
        assertArrayEquals(new byte[] {122, 1}, lastFrame());
    }

    @Test
    public void soundDetectIsSentWithItsOptions() {
        SoundDetectActivity activity = Robolectric.buildActivity(SoundDetectActivity.class).setup().get();
        activity.mainSwitchBar.performClick();

        assertTrue(info.soundDetect);
        assertArrayEquals(new byte[] {100, 1, 0, 0, 0}, lastFrame());
    }

    @Test
    public void touchAndHoldIsSentAsTheWholeTouchpadSetting() {
        info.touchControlsEnabled = true;
        info.singleTapEnabled = true;
        // Not laid out: its option rows' layout is not in yet.
        RenbeLioActivity activity = Robolectric.buildActivity(RenbeLioActivity.class).create().start().resume().get();
        activity.renbeLioSwitch.performClick();

        assertTrue(info.renbeLioEnabled);
        assertArrayEquals(new byte[] {-112, 1, 1, 0, 0, 1, 0, 0}, lastFrame());
    }

    @Test
    public void spatialAudioIsSentWithHeadTracking() {
        SpatialAudioActivity activity = Robolectric.buildActivity(SpatialAudioActivity.class).setup().get();
        activity.switchBar.performClick();

        assertTrue(info.spatialAudioEnabled);
        assertArrayEquals(new byte[] {124, 1, 0}, lastFrame());
    }

    @Test
    public void voiceBoostIsSentWithVolumeNormalization() {
        // Created only: its resume asks the phone's headset profile, which the host doesn't hand out.
        SoundEffectActivity activity = Robolectric.buildActivity(SoundEffectActivity.class).create().get();
        activity.voiceBoostSwitch.performClick();

        assertTrue(info.voiceBoost);
        assertArrayEquals(new byte[] {106, 1, 0}, lastFrame());
    }

    @Test
    public void neckStretchOffIsSentAndOnWithoutAPostureOpensTheCalibration() {
        info.neckStretchCalibration = true;
        NeckStretchReminderActivity activity = Robolectric.buildActivity(NeckStretchReminderActivity.class).setup().get();
        activity.switchBar.performClick();
        assertArrayEquals(new byte[] {-55, 0}, lastFrame());
        assertFalse(AppUtils.getBoolean("preference_neck_stretch_settings", true));

        sent.reset();
        activity.switchBar.performClick();
        assertEquals(NeckCalibrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.switchBar.isChecked());
        assertEquals(0, sent.size());
    }

    @Test
    public void voiceWakeUpOnBeforeTheAssistantIsSetUpOpensItAndSendsNothing() {
        BixbyVoiceWakeUpActivity activity = Robolectric.buildActivity(BixbyVoiceWakeUpActivity.class).setup().get();
        activity.switchBar.performClick();

        assertEquals("bixbyvoice", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(activity.switchBar.isChecked());
        assertEquals(0, sent.size());
    }

    @Test
    public void theEarbudsOwnNoiseControlChangeIsStoredAndBroadcast() {
        // Ambient sound (2), worn on both sides.
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(119, 2, 0x11));
        CoreServiceJobsTest.idle();

        assertEquals(2, info.noiseControlMode);
        assertEquals(2, AppUtils.getInt(-1, "preference_noise_controls.noise_control_state"));
        assertTrue(CoreServiceJobsTest.broadcasts().contains(CoreServiceJobsTest.PREFIX + "ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
    }

    @Test
    public void searchPanelSwitchesStoreAndSendTheirSettings() {
        ItemRefreshTask row = new ItemRefreshTask(null, null, null, 5);
        Controller[] controllers = {new ExtraClearCallSoundController(), new MultiTypeHolder(25, 0),
                new NoiseControlsWithOneEarbudController(), new GameModeController(), new TouchController(),
                new SpatialAudioController(), new ControllerImpl(1)};
        byte[][] expected = {{72, 1}, {-106, 1}, {111, 1}, {-123, 1}, {-107, 1}, {124, 1, 0}, {122, 1}};
        for (int i = 0; i < controllers.length; i++) {
            sent.reset();
            controllers[i].setOnUIUpdate(row);
            controllers[i].doAction(0, true);

            assertTrue(controllers[i].getData());
            byte[] frame = expected[i];
            assertTrue(CoreServiceJobsTest.frames(sent).stream().anyMatch(f -> Arrays.equals(frame, f)));
        }
    }
}
