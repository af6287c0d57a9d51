/*
 * Exercises the earbud settings screens and the search panel's controllers over a fake link.
 * Before each test the link helper connects, given one byte stream that later yields the sent
 * frames, and the earbuds' state object is kept in info. A test changes a setting by clicking a
 * switch or sending a key, then checks the state field and the sent frames. Incoming frames go to
 * the connection manager's onFrameReceived, and the helper's idle processes them. The longer tests
 * drive fit, neck and gyro flows by advancing the main looper's clock together with the neck
 * tracker's own loopers.
 */
package com.samsung.accessory.obsato.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import accessory.core.CoreService;
import accessory.core.CoreServiceJobsTest;

import app.calibration.NeckPostureTracker;
import app.control.Controller;
import app.control.ControllerImpl;
import app.control.ExtraClearCallSoundController;
import app.control.GameModeController;
import app.control.NoiseControlsWithOneEarbudController;
import app.control.SpatialAudioController;
import app.control.TouchController;
import app.core.MultiTypeHolder;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.ui3.DebouncedClickListener;
import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.obsato.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.obsato.module.mainmenu.BixbyVoiceWakeUpActivity;
import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.obsato.module.mainmenu.NoiseControlsWithOneEarBudActivity;
import com.samsung.accessory.obsato.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.obsato.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;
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
import org.robolectric.shadows.ShadowTextToSpeech;

import refresh.ItemRefreshTask;

/**
 * A setting the user changes on its screen, or on the search panel's switch, goes into the
 * earbuds' state and out to them as its message's frame (id and payload); the extended status
 * the earbuds send fills the settings the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class EarbudSettingsTest {
    /**
     * Collects every frame sent to the earbuds during a test; tests reset it when earlier frames
     * would get in the way of a check.
     */
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    /**
     * The shared earbuds state, fetched again after each connect.
     */
    private EarBudsBatteryInfo info;

    @Before
    public void linkUp() {
        // As in a fresh process: an earlier test's tap left taps blocked, its un-block dropped.
        DebouncedClickListener.clickBlocked = false;
        // connect is handed the stream that frames() later splits into the sent frames.
        CoreServiceJobsTest.connect(sent);
        info = Application.coreService.earBudsInfo;
    }

    /**
     * Returns the newest frame, or an empty array when nothing was sent, so assertArrayEquals
     * reports a mismatch instead of an index error.
     */
    private byte[] lastFrame() {
        List<byte[]> frames = CoreServiceJobsTest.frames(sent);
        return frames.isEmpty() ? new byte[0] : frames.get(frames.size() - 1);
    }

    @Test
    public void ambientSoundDuringCallsIsSent() {
        AmbientDuringCallsActivity activity = Robolectric.buildActivity(AmbientDuringCallsActivity.class).setup().get();
        // The switch starts off, so one click sets the state to true and sends payload 1.
        activity.switchBar.performClick();

        assertTrue(info.ambientDuringCalls);
        assertArrayEquals(new byte[] {-117, 1}, lastFrame());
    }

    @Test
    public void inEarDetectionForCallsIsSentInvertedAndReadBackFromTheExtendedStatus() {
        InEarDetectionActivity activity = Robolectric.buildActivity(InEarDetectionActivity.class).setup().get();
        activity.inEarSwitchBar.performClick();

        assertTrue(info.inEarDetectionForCalls);
        // Turning detection on sends payload 0: the earbuds get the inverse of the screen's value.
        assertArrayEquals(new byte[] {110, 0}, lastFrame());
        // The extended status carries it inverted too (byte 34 of its payload: 1 is off).
        int[] payload = new int[64];
        // Byte 0 is 1 in every extended status payload these tests build; only the field under
        // test changes beside it.
        payload[0] = 1;
        payload[34] = 1;
        // Frame id 97 is the extended status; frame() builds the message from the int payload.
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, payload));
        // Runs the link's pending work so the parsed status reaches info before the check.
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
        // One DPAD right step moves the balance above 0 through the seek bar's own key handling
        // rather than setProgress.
        activity.soundBalanceSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Lets the work posted by the seek bar's listener run, including the send.
        ShadowLooper.idleMainLooper();

        int balance = activity.soundBalanceSeekBar.getProgress();
        assertTrue(balance > 0);
        assertEquals(balance, info.soundBalance);
        // The payload is the progress cast to a byte.
        assertArrayEquals(new byte[] {-113, (byte) balance}, lastFrame());

        activity.noiseControlsSwitch.performClick();
        // A second of simulated time lets delayed work after the switch run; it sends the same
        // frame as the one-earbud screen.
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
        // 0x12 holds left 1 in its high nibble and right 2 in its low one.
        payload[30] = 0x12;
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, payload));
        CoreServiceJobsTest.idle();
        // Drops the frames sent so far, so frames.get(0) below is the switch's own frame.
        sent.reset();
        EnhancementAmbientVolumeActivity activity = Robolectric.buildActivity(EnhancementAmbientVolumeActivity.class).setup().get();
        activity.ambientSwitch.performClick();

        assertTrue(info.extraHighAmbient);
        // The left level rises from 1 to 4; the ambient settings frame that follows carries 4 and
        // 4.
        assertEquals(4, info.ambientLeftLevel);
        List<byte[]> frames = CoreServiceJobsTest.frames(sent);
        assertArrayEquals(new byte[] {-106, 1}, frames.get(0));
        // The ambient settings (0x82): amplified, left and right level, tone, enhancement.
        assertArrayEquals(new byte[] {-126, 1, 4, 4, 0, 0, 0}, frames.get(1));

        // Off gives the earbuds their own levels back.
        activity.ambientSwitch.performClick();
        // Off sends levels 1 and 2 again, the values taken from the status, so those must survive
        // the raise.
        assertArrayEquals(new byte[] {-126, 0, 1, 2, 0, 0, 0}, lastFrame());
    }

    @Test
    public void voiceDetectIsSentAndItsOptionsShowAndTheChosenDurationGoesOut() {
        // The earbuds keep about 10 seconds (mode 1).
        info.voiceDetectDuration = 1;
        VoiceDetectActivity activity = Robolectric.buildActivity(VoiceDetectActivity.class).setup().get();
        activity.mMasterSwitchBar.performClick();

        assertTrue(info.voiceDetect);
        assertArrayEquals(new byte[] {122, 1}, lastFrame());
        assertEquals(View.VISIBLE, activity.optionsLayout.getVisibility());

        // The first option button picks duration mode 0, sent as the payload of its own message.
        activity.optionButtons[0].performClick();
        assertEquals(0, info.voiceDetectDuration);
        assertArrayEquals(new byte[] {123, 0}, lastFrame());
    }

    @Test
    public void soundDetectIsSentWithItsOptions() {
        SoundDetectActivity activity = Robolectric.buildActivity(SoundDetectActivity.class).setup().get();
        activity.mainSwitchBar.performClick();

        assertTrue(info.soundDetect);
        // The whole option set goes out with the main switch, its three option bytes 0.
        assertArrayEquals(new byte[] {100, 1, 0, 0, 0}, lastFrame());

        // The option rows stand one under the other; tapping the last switches its option on.
        ShadowLooper.idleMainLooper();
        // The idle before this lets the rows be laid out; child 2 sitting lower than child 1 shows
        // they stack vertically.
        View row = activity.optionContainer.getChildAt(2);
        assertTrue(row.getTop() > activity.optionContainer.getChildAt(1).getTop());
        row.performClick();
        assertTrue(info.soundDetectOption2);
        // The same message is sent again with only its last byte now 1.
        assertArrayEquals(new byte[] {100, 1, 0, 0, 1}, lastFrame());
    }

    /**
     * The fit, calibration and neck tests call this first, so the earbuds read as worn.
     */
    private static void wornStatus() {
        // Both earbuds worn, in-ear detection on (extended status).
        int[] payload = new int[64];
        payload[0] = 1;
        payload[6] = 0x11;
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, payload));
        CoreServiceJobsTest.idle();
    }

    @Test
    public void earAdaptationEndsOnTheEarbudsGoodResult() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        wornStatus();
        RalvaVioActivity activity = Robolectric.buildActivity(RalvaVioActivity.class).setup().get();
        activity.findViewById(ViewIds.text_button_1_line).performClick();
        // The start button takes the screen from state 0 to 1.
        assertEquals(1, activity.mCurrentState);

        // Good fit on both sides ends the earbuds' fit check; then both are adapted.
        sent.reset();
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(-98, 1, 1));
        CoreServiceJobsTest.idle();
        // The screen itself answers the good result with the -99, 0 frame.
        assertArrayEquals(new byte[] {-99, 0}, lastFrame());
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(-37, 1, 1, 0, 0, 1, 1, 0, 0));
        CoreServiceJobsTest.idle();

        // After the adaptation result frame the screen is in state 3 and shows the compare title.
        assertEquals(3, activity.mCurrentState);
        assertEquals(activity.getString(StringIds.ear_adaptation_compare_title),
                ((TextView) activity.findViewById(ViewIds.text_ear_adaptation_title)).getText().toString());
    }

    @Test
    public void aFitTestStartedAgainAfterAnEarbudCameOutRunsItsFullTime() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        wornStatus();
        RalvaVioActivity activity = Robolectric.buildActivity(RalvaVioActivity.class).setup().get();
        activity.findViewById(ViewIds.text_button_1_line).performClick();
        // The earbuds come out (extended status, then status): the test goes back to its start.
        int[] payload = new int[64];
        payload[0] = 1;
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, payload));
        // Frame id 96 is the status message; after both frames the screen is back at 0.
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(96, 1, 80, 55, 0, 0, 0x33, 42, 0));
        CoreServiceJobsTest.idle();
        assertEquals(0, activity.mCurrentState);

        // Three simulated seconds pass before the restart, so anything the first run scheduled for
        // that time comes due.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        wornStatus();
        activity.findViewById(ViewIds.text_button_1_line).performClick();
        assertEquals(1, activity.mCurrentState);
        sent.reset();
        // The check below looks at every frame sent during these three seconds of the new run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // The new test still runs on the earbuds: nothing has told them it stopped.
        assertFalse(CoreServiceJobsTest.frames(sent).stream().anyMatch(frame -> Arrays.equals(new byte[] {-99, 0}, frame)));
    }

    @Test
    public void touchAndHoldIsSentAsTheWholeTouchpadSetting() {
        // Touch controls and single tap are preset on, so their bytes in the touchpad frame
        // reflect that.
        info.touchControlsEnabled = true;
        info.singleTapEnabled = true;
        // Not laid out: its option rows' layout is not in yet.
        RenbeLioActivity activity = Robolectric.buildActivity(RenbeLioActivity.class).create().start().resume().get();
        activity.renbeLioSwitch.performClick();

        assertTrue(info.renbeLioEnabled);
        // All eight bytes are compared, so a change to any field of the touchpad frame shows here.
        assertArrayEquals(new byte[] {-112, 1, 1, 0, 0, 1, 0, 0}, lastFrame());
    }

    @Test
    public void spatialAudioIsSentWithHeadTracking() {
        SpatialAudioActivity activity = Robolectric.buildActivity(SpatialAudioActivity.class).setup().get();
        activity.switchBar.performClick();

        assertTrue(info.spatialAudioEnabled);
        // Head tracking goes out as the third byte, 0 here.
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

    /** The link comes up with both earbuds worn: the neck tracker now hears the earbuds. */
    private static NeckPostureTracker neckLinkUp() {
        // Setting the field to 0 first makes setState(2) a change from a known value, which the
        // neck tracker reacts to.
        CoreService link = Application.coreService.sppConnectionManager;
        link.state = 0;
        link.setState(2);
        wornStatus();
        // The cast assumes the neck library's third entry is the tracker.
        return (NeckPostureTracker) Application.coreService.getNeckPostureManager().manager.neckLibrary.third;
    }

    /** The neck tracker's threads and the main thread run what is due, millis on. */
    private static void run(NeckPostureTracker tracker, long millis) {
        // Advances the main clock once by millis. It then idles the tracker's picker looper, its
        // calibrator's looper and the main looper four times, so work passed between them settles.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        for (int i = 0; i < 4; i++) {
            shadowOf(tracker.picker.getLooper()).idle();
            shadowOf(tracker.calibrator.handler.handler.getLooper()).idle();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void neckWarningFromTheEarbudsPostsItsNotification() {
        NeckPostureTracker tracker = neckLinkUp();
        run(tracker, 0);
        // A context block (type 10) of state 1, the neck warning.
        Application.coreService.sppConnectionManager.onFrameReceived(
                CoreServiceJobsTest.frame(-58, 14, 10, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0));
        run(tracker, 0);

        List<Notification> posted = shadowOf(Application.instance.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification, so the warning is not posted twice.
        assertEquals(1, posted.size());
        assertEquals(Application.instance.getString(StringIds.neck_earbuds_noti_title),
                posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void neckCalibrationRunsFromStartWithBothEarbudsWornToItsEnd() throws Exception {
        NeckPostureTracker tracker = neckLinkUp();
        NeckCalibrationActivity activity = Robolectric.buildActivity(NeckCalibrationActivity.class).setup().get();
        activity.startButton.performClick();
        run(tracker, 0);
        // Front: the earbuds' front pose (type 12, sub type 13; roll and pitch 0.1), taken within the ten seconds.
        Application.coreService.sppConnectionManager.onFrameReceived(
                CoreServiceJobsTest.frame(-58, 14, 12, 13, 1, 0, 0, 10, 0, 10, 0, 0, 0, 0, 0, 0));
        // Twelve simulated seconds in four steps, past the ten-second front window, with the
        // loopers run between steps.
        for (long step : new long[] {5000, 5000, 1000, 1000}) {
            run(tracker, step);
        }
        // Neck motion: the head bowed forward, 50 acceleration samples a frame (type 12, sub type 14).
        int[] samples = new int[1 + 50 * 10];
        samples[0] = 10;
        for (int i = 0; i < 50; i++) {
            samples[1 + i * 10] = 12;
            samples[2 + i * 10] = 14;
            samples[4 + i * 10] = 44;
            samples[5 + i * 10] = 1;
            samples[8 + i * 10] = 0xB6;
            samples[9 + i * 10] = 3;
        }
        // Fourteen frames, 700 samples in all; after the eighth (i == 7) the speech engine's init
        // is reported.
        for (int i = 0; i < 14; i++) {
            Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(-58, samples));
            run(tracker, 0);
            if (i == 7) {
                // Most of the motion is in: the guide is spoken once the phone's speech engine is up.
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
        }
        // Waits up to 5 seconds for the calibrator's computation thread before the last run.
        tracker.calibrator.handler.findPsi.thread.join(5000);
        run(tracker, 0);

        assertEquals(activity.getString(StringIds.button_done), activity.startButton.getText().toString());
        assertEquals(activity.getString(StringIds.neck_earbud_calibration_description_06),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().get(0));
        activity.startButton.performClick();
        run(tracker, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Done sends the success result (-58: 4, 1, psi) and stores the posture, with which the
        // reminder's switch turns on.
        assertArrayEquals(new byte[] {-58, 4, 1}, Arrays.copyOf(lastFrame(), 3));
        // A fresh reminder screen's switch now sends -55, 1 instead of opening the calibration,
        // unlike the test below without a posture.
        Robolectric.buildActivity(NeckStretchReminderActivity.class).setup().get().switchBar.performClick();
        assertArrayEquals(new byte[] {-55, 1}, lastFrame());
    }

    @Test
    public void gyroCalibrationTimesOutThenRunsAgainToItsEnd() {
        wornStatus();
        // Both earbuds in the case (status: placement 3 on each side).
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(96, 1, 80, 70, 0, 0, 0x33, 50, 0));
        CoreServiceJobsTest.idle();
        GyroCalibrationActivity activity = Robolectric.buildActivity(GyroCalibrationActivity.class).setup().get();
        activity.startButton.performClick();
        ShadowLooper.idleMainLooper();
        // The start button hides while the calibration runs.
        assertEquals(View.GONE, activity.startButton.getVisibility());
        // No answer from the sensor: the calibration times out into the failed screen.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(activity.getString(StringIds.couldnt_calibrate_earbuds), activity.progressText.getText().toString());
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());

        // Try again: the calibration gets under way (step 5) and succeeds (step 6).
        activity.startButton.performClick();
        ShadowLooper.idleMainLooper();
        // Steps 5 and 6 are posted with no delay, six simulated seconds apart.
        activity.sendDelayedMessage(5, 0L);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        activity.sendDelayedMessage(6, 0L);
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(activity.getString(StringIds.earbuds_calibrated), activity.progressText.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // On the success screen the start button finishes the activity.
        activity.startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheCalibrationStartScreensLeavesThem() {
        GyroCalibrationActivity gyro = Robolectric.buildActivity(GyroCalibrationActivity.class).setup().get();
        gyro.onBackPressed();
        NeckCalibrationActivity neck = Robolectric.buildActivity(NeckCalibrationActivity.class).setup().get();
        neck.onBackPressed();
        // The idle runs anything the back presses posted before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(gyro.isFinishing());
        assertTrue(neck.isFinishing());
    }

    @Test
    public void neckStretchOffIsSentAndOnWithoutAPostureOpensTheCalibration() {
        // With this flag set the switch starts on, so the first click sends off, payload 0.
        info.neckStretchCalibration = true;
        NeckStretchReminderActivity activity = Robolectric.buildActivity(NeckStretchReminderActivity.class).setup().get();
        activity.switchBar.performClick();
        assertArrayEquals(new byte[] {-55, 0}, lastFrame());
        // The default passed is true, so false shows the off was stored.
        assertFalse(AppUtils.getBoolean("preference_neck_stretch_settings", true));

        sent.reset();
        activity.switchBar.performClick();
        // Turning on without a stored posture opens the calibration screen, leaves the switch off
        // and sends no frame.
        assertEquals(NeckCalibrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.switchBar.isChecked());
        assertEquals(0, sent.size());
    }

    @Test
    public void voiceWakeUpOnBeforeTheAssistantIsSetUpOpensItAndSendsNothing() {
        BixbyVoiceWakeUpActivity activity = Robolectric.buildActivity(BixbyVoiceWakeUpActivity.class).setup().get();
        activity.switchBar.performClick();

        // The click opens an activity whose data URI has this scheme, leaves the switch off and
        // sends no frame.
        assertEquals("bixbyvoice", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        assertFalse(activity.switchBar.isChecked());
        assertEquals(0, sent.size());
    }

    @Test
    public void theEarbudsOwnNoiseControlChangeIsStoredAndBroadcast() {
        // Ambient sound (2), worn on both sides.
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(119, 2, 0x11));
        CoreServiceJobsTest.idle();

        // One incoming frame updates info, the stored preference and a broadcast.
        assertEquals(2, info.noiseControlMode);
        // -1 is the default given to getInt, so 2 shows the value was written.
        assertEquals(2, AppUtils.getInt(-1, "preference_noise_controls.noise_control_state"));
        assertTrue(CoreServiceJobsTest.broadcasts().contains(CoreServiceJobsTest.PREFIX + "ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
    }

    @Test
    public void searchPanelSwitchesStoreAndSendTheirSettings() {
        // One refresh row, given to every controller as its UI callback.
        ItemRefreshTask row = new ItemRefreshTask(null, null, null, 5);
        Controller[] controllers = {new ExtraClearCallSoundController(), new MultiTypeHolder(25, 0),
                new NoiseControlsWithOneEarbudController(), new GameModeController(), new TouchController(),
                new SpatialAudioController(), new ControllerImpl(1)};
        // expected[i] belongs to controllers[i]; several repeat the screens above, e.g. {72, 1}
        // for clear call sound and {124, 1, 0} for spatial audio.
        byte[][] expected = {{72, 1}, {-106, 1}, {111, 1}, {-123, 1}, {-107, 1}, {124, 1, 0}, {122, 1}};
        for (int i = 0; i < controllers.length; i++) {
            sent.reset();
            controllers[i].setOnUIUpdate(row);
            // doAction(0, true) turns each setting on; the check uses anyMatch rather than the
            // last frame, since a controller may send more than one.
            controllers[i].doAction(0, true);

            // getData reads the stored setting back, true after the action.
            assertTrue(controllers[i].getData());
            byte[] frame = expected[i];
            assertTrue(CoreServiceJobsTest.frames(sent).stream().anyMatch(f -> Arrays.equals(frame, f)));
        }
    }
}
