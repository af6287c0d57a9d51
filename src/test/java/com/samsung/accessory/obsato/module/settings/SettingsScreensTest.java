/*
 * Opens settings screens under Robolectric as their callers would, and checks what each shows and
 * what it starts, stores or sends. The earbuds' state is mostly set by hand through
 * sppConnectionManager.state or earBudsInfo fields. The link is simulated with
 * CoreServiceJobsTest.connect: outgoing frames land in a ByteArrayOutputStream and are read back
 * with frames, while incoming frames go through onFrameReceived and are run out with
 * CoreServiceJobsTest.idle. Started activities are read from the shadows' queues and dialogs from
 * ShadowDialog. The address saved before every test reappears as the deviceid extra in the voice
 * wake-up test.
 */
package com.samsung.accessory.obsato.module.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.appwidget.WidgetSettingBudsControllerActivity;
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineBixbyVoiceWakeUpConfigActivity;
import com.samsung.accessory.obsato.module.LaunchActivity;
import com.samsung.accessory.obsato.module.elsanor.view.webview.SaWebViewRelayActivity;
import com.samsung.accessory.obsato.module.home.AppSettingsActivity;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;
import com.samsung.accessory.obsato.module.softwareupdate.AutoUpdateBudsUniteActivity;
import com.samsung.accessory.obsato.module.soundeffect.BrimeRenEqualizerDetailActivity;
import com.samsung.accessory.obsato.module.soundeffect.SoundEffectActivity;

import accessory.core.CoreService;
import accessory.core.CoreServiceJobsTest;
import app.bluetooth2.BluetoothHeadsetStatic;
import app.mainmenu.FitTestState;
import app.piano.dispatch.NotificationUtil;
import app.resources2.Raw;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import dm.support.AccessoryFotaHelper;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Settings screens opened as their callers open them, each showing the earbuds' state. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Before
    public void setUp() {
        // Every test starts with this address saved; the last test expects it back in the started
        // intent.
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
    }

    @Test
    public void theSettingsMenuShowsTheEqualizerPresetAndOpensTheEqualizer() {
        Application.coreService.sppConnectionManager.state = 2;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView equalizer = activity.findViewById(ViewIds.text_description_equalizer);
        // The expected text comes from the same name lookup for preset 0, so the assertion does
        // not depend on the string's wording.
        assertEquals(AccessoryFotaHelper.getEqualizerName(0), equalizer.getText().toString());
        // Zero tolerance on alpha 1.0: the icon must be fully opaque, not dimmed.
        assertEquals(1.0f, activity.findViewById(ViewIds.image_icon_equalizer).getAlpha(), 0f);

        activity.findViewById(ViewIds.layout_item_equalizer).performClick();

        // getNextStartedActivity takes the intent the click started from the shadow's queue.
        assertEquals(EqualizerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppSettingsRowShowsTheAutoUpdateChoiceMade() {
        Application.coreService.sppConnectionManager.state = 2;
        // The controller is kept so the screen can be paused and resumed later to refresh its row.
        ActivityController<AppSettingsActivity> settings = Robolectric.buildActivity(AppSettingsActivity.class).setup();
        settings.get().findViewById(ViewIds.layout_auto_update).performClick();
        // The auto update screen is built from the intent the row click started, as the system
        // would start it.
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        AutoUpdateBudsUniteActivity autoUpdate = Robolectric.buildActivity(AutoUpdateBudsUniteActivity.class, next).setup().get();

        // The rows are never, Wi-Fi only, mobile data.
        autoUpdate.autoUpdateOptionContainer.getChildAt(2).performClick();
        autoUpdate.finish();
        // Pause and resume send the settings screen through onResume again, which is where the
        // test expects the row to pick up the new choice.
        settings.pause().resume();

        // Index 2 of the option rows is mobile data, so the mobile string is expected.
        assertEquals(Application.instance.getString(StringIds.auto_update_mobile), settings.get().autoUpdateDescription.getText().toString());
    }

    @Test
    public void soundEffectsShowTheEqualizerPresetOnceTheHeadsetProfileIsThere() {
        // The phone's Bluetooth hands the headset profile over to the listener the app asked with.
        BluetoothHeadsetStatic.serviceListener.onServiceConnected(BluetoothProfile.HEADSET, Shadow.newInstanceOf(BluetoothHeadset.class));
        // try-finally disconnects the listener's profile even when an assertion fails, so the
        // proxy handed over here does not reach other tests.
        try {
            SoundEffectActivity activity = Robolectric.buildActivity(SoundEffectActivity.class).setup().get();

            assertEquals(AccessoryFotaHelper.getEqualizerName(0), activity.getEqualizerDescription().getText().toString());
            assertEquals(View.GONE, activity.findViewById(ViewIds.layout_corner_advanced_sound_quality).getVisibility());
        } finally {
            BluetoothHeadsetStatic.serviceListener.onServiceDisconnected(BluetoothProfile.HEADSET);
        }
    }

    @Test
    public void hearingEnhancementsShowTheBalanceAndLoopTheBalanceSound() {
        // ShadowMediaPlayer rejects a data source with no registered MediaInfo. Registering the
        // balance sound's resource URI lets the screen set it up and loop it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + Raw.zenith_lr_balance), new ShadowMediaPlayer.MediaInfo());
        // Set before the screen is built and then read back from the seek bar, so the screen must
        // copy the stored balance into its progress.
        Application.coreService.earBudsInfo.soundBalance = 12;
        HearingEnhancementsActivity activity = Robolectric.buildActivity(HearingEnhancementsActivity.class).setup().get();

        assertEquals(12, activity.soundBalanceSeekBar.getProgress());
        // A tick mark alpha of 0 means the tick marks are drawn invisible.
        assertEquals(0, activity.soundBalanceSeekBar.getTickMark().getAlpha());
        assertTrue(activity.mediaPlayer.isLooping());
    }

    @Test
    public void theFitTestStartsWithItsInstructionsUnderTheWebLink() {
        FitTestActivity activity = Robolectric.buildActivity(FitTestActivity.class).setup().get();

        assertEquals(activity.getString(StringIds.fit_test_check_your_earbud_fit), activity.stateText.getText().toString());
        // topToTop holds the id of the view the text's top edge is tied to, here the web link
        // background.
        assertEquals(ViewIds.image_web_link_background, ((ConstraintLayout.LayoutParams) activity.stateText.getLayoutParams()).topToTop);
        assertEquals(activity.getString(StringIds.fit_test_start), ((TextView) activity.findViewById(ViewIds.text_fit_test_button)).getText().toString());
    }

    /** Both earbuds worn, the fit test opened and its Start tapped. */
    private static FitTestActivity startFitCheck() {
        // Wearing is set before the screen is built and Start is tapped, so the screen sees both
        // earbuds in when the check begins.
        Application.coreService.earBudsInfo.wearingLeft = true;
        Application.coreService.earBudsInfo.wearingRight = true;
        FitTestActivity activity = Robolectric.buildActivity(FitTestActivity.class).setup().get();
        activity.buttonText.performClick();
        return activity;
    }

    @Test
    public void aFitResultThatArrivesWhileTheBarRunsIsShownWhenTheBarEnds() {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Frames sent to the earbuds collect in sent; link is the core service, used to feed in
        // the earbuds' replies.
        CoreService link = CoreServiceJobsTest.connect(sent);
        FitTestActivity activity = startFitCheck();
        assertEquals(FitTestState.CHECKING, activity.state);
        // The earbuds are asked to check the fit (0x9D, on).
        assertArrayEquals(new byte[] {-99, 1}, CoreServiceJobsTest.frames(sent).get(0));

        // The result (left fits, right is loose) comes while the bar runs; idling runs the bar out.
        link.onFrameReceived(CoreServiceJobsTest.frame(-98, 1, 0));
        CoreServiceJobsTest.idle();
        // Result texts follow the frame's value order, first left then second right: 1 shows as
        // good fit, 0 as poor fit.
        assertEquals(FitTestState.RESULT, activity.state);
        assertEquals(activity.getString(StringIds.good_fit), activity.leftResultText.getText().toString());
        assertEquals(activity.getString(StringIds.poor_fit), activity.rightResultText.getText().toString());
    }

    @Test
    public void aFitTheEarbudsCouldNotMeasureIsToldAndTheCheckEnds() {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        CoreService link = CoreServiceJobsTest.connect(sent);
        FitTestActivity activity = startFitCheck();

        // The right earbud could not be measured (2).
        link.onFrameReceived(CoreServiceJobsTest.frame(-98, 1, 2));
        // Idling lets the frame's handling and the resulting dialog run before the checks.
        CoreServiceJobsTest.idle();

        // A notice, and the screen is back at its start (the instructions).
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(FitTestState.TUTORIAL, activity.state);
        List<byte[]> frames = CoreServiceJobsTest.frames(sent);
        // frames.size() - 1 picks the last frame sent, whatever came between: the fit check turned
        // off, 0x9D (-99 as a signed byte) with value 0.
        assertArrayEquals(new byte[] {-99, 0}, frames.get(frames.size() - 1));
    }

    @Test
    public void thePerAppEqualizerMarksTheRoutinesPresetAndClosesOnOk() {
        // As the per-app sound screen opens it (BrimeRenDetailClickListener): the routine and its preset.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrimeRenEqualizerDetailActivity.class)
                .putExtra("routine_id", "com.example.player_1").putExtra("routine_equalizer", 3);
        // A routine_equalizer of 3 must check child 3 of radioGroup, the fourth button, so the
        // preset value doubles as the child position.
        BrimeRenEqualizerDetailActivity activity = Robolectric.buildActivity(BrimeRenEqualizerDetailActivity.class, intent).setup().get();
        assertTrue(((RadioButton) activity.radioGroup.getChildAt(3)).isChecked());

        activity.radioGroup.getChildAt(1).performClick();
        activity.findViewById(ViewIds.btn_ok).performClick();

        // After tapping child 1 and then OK, child 1 stays checked and OK closes the screen.
        assertEquals(activity.radioGroup.getChildAt(1).getId(), activity.radioGroup.getCheckedRadioButtonId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationDetailsStoreTheReadOutModeChosenForTheApp() {
        // The notifications list opens it for a row with the row's package (AppSettingClickListener).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class).putExtra("appPackageName", "incoming call");
        // "incoming call" is passed as the package name, and the detail level is stored and read
        // back under that same key.
        NotificationDetailActivity activity = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();

        // Sub-layout 1 stores summary and sub-layout 2 stores detail; each tap overwrites the
        // previous value.
        activity.findViewById(ViewIds.detail_settings_sub_layout1).performClick();
        assertEquals("summary", NotificationUtil.getDetailLevel("incoming call"));
        activity.findViewById(ViewIds.detail_settings_sub_layout2).performClick();
        assertEquals("detail", NotificationUtil.getDetailLevel("incoming call"));
    }

    @Test
    public void theRepeatOfIncomingCallsIsPickedFromItsListSavedAndShownOnItsRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class).putExtra("appPackageName", "incoming call");
        NotificationDetailActivity activity = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
        // The repeat row only becomes visible once notifications are allowed for this entry.
        activity.findViewById(ViewIds.allow_notification_layout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.repeat_settings_layout).getVisibility());

        activity.findViewById(ViewIds.repeat_settings_layout).performClick();
        // Idled before the popup is read, so anything the click queued on the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = activity.guidePopup.popupWindow;
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(ViewIds.list_view);
        // Two choices; position 1 is do not repeat, which must store false and close the popup.
        assertEquals(2, list.getChildCount());
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

        // The read defaults to true, so false proves a value was actually written.
        assertFalse(AppUtils.getBoolean("preference_notification.call_repeat", true));
        assertEquals(activity.getString(StringIds.do_not_repeat), ((TextView) activity.findViewById(ViewIds.repeat_settings_subtext)).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void theWidgetPreviewShowsTheEarbudsDisconnectedOnARoundedBackground() {
        // Built without a connection, so the disconnected container shows; a corner radius above 0
        // means the background is rounded.
        WidgetSettingBudsControllerActivity activity = Robolectric.buildActivity(WidgetSettingBudsControllerActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.getDisconnectContainer().getVisibility());
        GradientDrawable background = (GradientDrawable) activity.getBackgroundView().getDrawable();
        assertTrue(background.getCornerRadius() > 0);
    }

    @Test
    public void theAccountRowStartsTheSignInOnceTheAccountPermissionIsGranted() {
        // Granted on the application shadow before the screen is built. The sign-in intent is then
        // read from the application's started-activity queue, not the activity's.
        shadowOf(Application.instance).grantPermissions(android.Manifest.permission.GET_ACCOUNTS);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(ViewIds.samsung_account_frame).performClick();

        Intent signIn = shadowOf(Application.instance).getNextStartedActivity();
        assertEquals(SaWebViewRelayActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("sign-in", signIn.getStringExtra("mode"));
    }

    @Test
    public void theSignedInAccountRowOffersToRemoveTheProfileAndToManageIt() {
        // Signed in, on a phone of another maker, with a network.
        Application.instance.getSharedPreferences("samsung_account_prefs", 0).edit()
                .putString("access_token", "token").putString("loginId", "user@example.com").commit();
        // commit writes synchronously, so the token and login id are in place when the screen is
        // set up.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.findViewById(ViewIds.samsung_account_frame).performClick();

        // The signed-in account dialog has a neutral manage button and a positive remove button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(StringIds.manage_button), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        Button remove = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(StringIds.mobile_networks_remove_profile_btn_text), remove.getText().toString());
        remove.performClick();
        // Idled so any work the remove tap queued on the main looper has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent signOut = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaWebViewRelayActivity.class.getName(), signOut.getComponent().getClassName());
        // The mode extra is sign_out with an underscore here and sign-in with a hyphen in the
        // previous test; each must match exactly as written.
        assertEquals("sign_out", signOut.getStringExtra("mode"));
    }

    @Test
    public void theVoiceWakeUpRoutineAsksToSetItUpAndGoesToTheEarbudsSetUp() {
        // The routine screen shows its set-up dialog as it opens, so OK is looked up in the latest
        // dialog.
        RoutineBixbyVoiceWakeUpConfigActivity activity = Robolectric.buildActivity(RoutineBixbyVoiceWakeUpConfigActivity.class).setup().get();

        ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_ok).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // deviceid carries the address saved in setUp, handed on to the earbuds' set-up.
        assertEquals("00:11:22:33:44:55", next.getStringExtra("deviceid"));
        assertTrue(activity.isFinishing());
    }
}
