/*
 * Drives the widget code through the app's static state: Application.coreService, its earBudsInfo
 * and SPP connection manager, and the receiver held by wallpaperColorManager. Each test then
 * either inflates a provider's RemoteViews into a FrameLayout and inspects visibility and text, or
 * counts the explicit broadcasts the shadow application recorded, or reads the bytes written to
 * the SPP output stream. Static click-block flags and WidgetUpdateScheduler's pending task and
 * action outlive a single call, so the tests clear them in finally blocks or cancel them. The
 * launcher test feeds real link frames through CoreServiceJobsTest and polls the main looper until
 * both bound widgets have views.
 */
package com.samsung.accessory.obsato.core.appwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.R;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;
import com.samsung.accessory.obsato.core.appwidget.facewidget.FaceWidgetProvider;
import com.samsung.accessory.obsato.module.LaunchActivity;

import accessory.core.CoreService;
import accessory.core.CoreServiceJobsTest;

import app.galteto.message.NoiseControlMessage;
import app.text.TextDefaults;
import app.text.TextStyle;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import widget.update.WidgetPreferences;
import widget.update.WidgetSettings;
import widget.update.WidgetUpdateScheduler;
import widget.update.WidgetUtils;

/**
 * The home-screen widgets' jobs: the earbuds' status and the phone's night mode ask every widget
 * provider to redraw, the provider (the home-screen, cover and lock-screen widgets) builds its
 * views from the stored earbuds state, and the widget's buttons reach the earbuds or the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /**
     * Core service actions are this prefix plus the message name, for example CORE +
     * "ACTION_MSG_ID_STATUS_UPDATED".
     */
    private static final String CORE = "com.samsung.accessory.obsato.core.service.CoreService.";
    /**
     * Widget actions and extras share this prefix, for example WIDGET +
     * "WIDGET_ACTION_UPDATE_BATTERY".
     */
    private static final String WIDGET = "com.samsung.accessory.appwidget.";

    /** The broadcasts the app sent to one provider with that action. */
    private static List<Intent> sentTo(Class<?> provider, String action) {
        List<Intent> found = new ArrayList<>();
        // The shadow keeps every broadcast sent so far in this test. Only explicit intents whose
        // component class matches the provider count, so an implicit broadcast with the same
        // action is not included.
        for (Intent intent : shadowOf(Application.instance).getBroadcastIntents()) {
            if (action.equals(intent.getAction()) && intent.getComponent() != null
                    && provider.getName().equals(intent.getComponent().getClassName())) {
                found.add(intent);
            }
        }
        return found;
    }

    /**
     * Link state 2 together with extended status ready is what these tests treat as connected.
     * Other earBudsInfo fields are left as they are, so tests that need wearing, charging or a
     * mode set those after this call.
     */
    private static void connect(int left, int right) {
        Application.coreService.sppConnectionManager.state = 2;
        Application.coreService.extendedStatusReady = true;
        Application.coreService.earBudsInfo.leftBattery = left;
        Application.coreService.earBudsInfo.rightBattery = right;
    }

    /**
     * Widget id 7 is bound to no host in this test. Applying the RemoteViews into a throwaway
     * FrameLayout gives real views to run findViewById on.
     */
    private static View render() {
        return new WidgetBudsControllerProvider().createRemoteViews(7, Application.instance, null)
                .apply(Application.instance, new FrameLayout(Application.instance));
    }

    /** The lock screen asks for the lock screen widget; the app's answer. */
    private static Intent askForTheFaceWidget() {
        // The request is made explicit with setClass so only FaceWidgetProvider receives it. The
        // idle lets the provider send its reply before the recorded broadcasts are scanned.
        Application.instance.sendBroadcast(new Intent("com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS")
                .setClass(Application.instance, FaceWidgetProvider.class));
        CoreServiceJobsTest.idle();
        Intent answer = null;
        // The loop keeps overwriting answer, so the last response sent wins. The result is null if
        // no response was sent.
        for (Intent intent : shadowOf(Application.instance).getBroadcastIntents()) {
            if ("com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS".equals(intent.getAction())) {
                answer = intent;
            }
        }
        return answer;
    }

    private static View renderFaceWidget() {
        // The answer also carries an aod variant under a second key, which
        // lockScreenAskingForTheFaceWidgetGetsItsViews checks.
        return ((RemoteViews) askForTheFaceWidget().getParcelableExtra("origin"))
                .apply(Application.instance, new FrameLayout(Application.instance));
    }

    @Test
    public void statusUpdateAsksEveryWidgetToRedrawItsBattery() {
        // The receiver Application.onCreate registered through the widgets' manager.
        Application.wallpaperColorManager.receiver.onReceive(Application.instance, new Intent(CORE + "ACTION_MSG_ID_STATUS_UPDATED"));

        // Exactly one is required, so both a missing broadcast and a duplicate one fail for that
        // provider.
        for (Class<?> provider : WidgetUtils.getProviderClasses()) {
            assertEquals(provider.getName(), 1, sentTo(provider, WIDGET + "WIDGET_ACTION_UPDATE_BATTERY").size());
        }
    }

    @Test
    public void connectedWidgetShowsEachBudsBattery() {
        connect(80, 60);

        View root = render();

        // Connected means the disconnect container is hidden and both per-bud battery containers
        // are shown.
        assertEquals(View.GONE, root.findViewById(R.id.widget_disconnect_container).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.widget_left_battery_container).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.widget_right_battery_container).getVisibility());
    }

    @Test
    public void coverWidgetsShowEachBudsBattery() {
        connect(80, 60);

        // The three cover variants are all CoverWidgetMasterProvider subclasses and must lay out
        // the same view ids.
        for (CoverWidgetMasterProvider provider : new CoverWidgetMasterProvider[] {new CoverWidgetMasterProviderB5(),
                new CoverWidgetMasterProviderB52X2(), new CoverWidgetMasterProviderB54X2()}) {
            View root = provider.createRemoteViews(7, Application.instance, null)
                    .apply(Application.instance, new FrameLayout(Application.instance));
            assertEquals(View.GONE, root.findViewById(R.id.widget_disconnect_container).getVisibility());
            // The left value is 80 and the right is 60, so a swap of sides fails. contains allows
            // other text around the percentage.
            assertTrue(((TextView) root.findViewById(R.id.text_widget_left_battery)).getText().toString().contains("80%"));
            assertTrue(((TextView) root.findViewById(R.id.text_widget_right_battery)).getText().toString().contains("60%"));
        }
    }

    @Test
    public void coverAndLockScreenChargingIconsFollowChargingNotWearing() {
        connect(80, 60);
        // The left bud is worn but not charging, and only the right bud is charging. So only the
        // right charging icon may show, on both the cover widget and the lock-screen widget.
        Application.coreService.earBudsInfo.wearingLeft = true;
        Application.coreService.earBudsInfo.isRightCharging = true;

        View cover = new CoverWidgetMasterProviderB5().createRemoteViews(7, Application.instance, null)
                .apply(Application.instance, new FrameLayout(Application.instance));
        // The lock-screen widget is taken from the app's reply to the system request, not built
        // directly.
        View face = renderFaceWidget();
        for (View root : new View[] {cover, face}) {
            assertEquals(View.GONE, root.findViewById(R.id.image_widget_left_charging).getVisibility());
            assertEquals(View.VISIBLE, root.findViewById(R.id.image_widget_right_charging).getVisibility());
        }
    }

    @Test
    public void coverAndLockScreenWidgetsShowTheSpatialAudioButtonWhileItIsOff() {
        connect(80, 60);
        Application.coreService.earBudsInfo.spatialAudioEnabled = false;

        View cover = new CoverWidgetMasterProviderB5().createRemoteViews(7, Application.instance, null)
                .apply(Application.instance, new FrameLayout(Application.instance));
        // With spatial audio off, the third option container must be visible on both widgets.
        assertEquals(View.VISIBLE, cover.findViewById(R.id.widget_option3_container).getVisibility());

        View face = renderFaceWidget();
        assertEquals(View.VISIBLE, face.findViewById(R.id.widget_option3_container).getVisibility());
    }

    @Test
    public void launcherWidgetsDrawTheBatteriesFromTheLinkAndTheNoiseButtonReachesTheEarbuds() throws Exception {
        // Starts WorkManager for the widget composition that runs later in this test.
        CoreServiceJobsTest.startWorkManager();
        // A tap in an earlier test leaves its status text, shown in place of the batteries, for two seconds.
        WidgetUpdateScheduler.pendingAction = null;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // connect returns the CoreService whose link writes into sent, so the bytes meant for the
        // earbuds can be read afterwards.
        CoreService link = CoreServiceJobsTest.connect(sent);
        // Only the indices commented below are set; every other entry stays 0.
        int[] status = new int[64];
        status[0] = 1;      // revision
        status[2] = 80;     // left battery
        status[3] = 60;     // right battery
        status[4] = 1;      // coupled
        status[6] = 0x33;   // both placed in the case
        status[7] = 45;     // case battery
        // Both frames carry left 80, right 60 and case 45, so the widgets should show those
        // figures whichever frame they read last.
        link.onFrameReceived(CoreServiceJobsTest.frame(97, status));
        // The status update: revision, left, right, flag, skipped byte, both in the case, case
        link.onFrameReceived(CoreServiceJobsTest.frame(96, 1, 80, 60, 0, 0, 0x33, 45, 0));
        // Runs the core service's posted work so earBudsInfo holds the frames' values before any
        // widget draws.
        CoreServiceJobsTest.idle();

        // The launcher binds an earbuds and a cover widget and asks each one's provider to draw it
        // (the data keeps Robolectric from handing the update to every provider with that action).
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(Application.instance));
        // providers[id - 1] links each id to a provider: id 1 is the earbuds widget and id 2 is
        // the cover widget.
        Class<?>[] providers = {WidgetBudsControllerProvider.class, CoverWidgetMasterProviderB5.class};
        for (int id = 1; id <= providers.length; id++) {
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(Application.instance, providers[id - 1]);
            // providerInfo is filled from the manifest's receiver entry for that class.
            info.providerInfo = Application.instance.getPackageManager().getReceiverInfo(info.provider, 0);
            host.addInstalledProvider(info);
            host.bindAppWidgetId(id, info.provider);
            Application.instance.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Uri.parse("widget:" + id))
                    .setComponent(info.provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        }
        // Glance composes each widget in a WorkManager job and on the main looper.
        for (long end = System.nanoTime() + 30_000_000_000L; (host.getViewFor(1) == null || host.getViewFor(2) == null) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        ArrayList<View> found = new ArrayList<>();
        for (int id = 1; id <= providers.length; id++) {
            // Each widget must show each figure exactly once; 45% is the case battery from index 7
            // of the status frame.
            for (String battery : new String[] {"80%", "60%", "45%"}) {
                // findViewsWithText appends to the list, so the list is cleared before every
                // search.
                found.clear();
                host.getViewFor(id).findViewsWithText(found, battery, View.FIND_VIEWS_WITH_TEXT);
                assertEquals(providers[id - 1] + " " + battery, 1, found.size());
            }
        }
        // A tap on the earbuds widget's noise control option: off goes to ambient sound.
        found.clear();
        // The option is found by its content description, the noise_controls string, not by its
        // text.
        host.getViewFor(1).findViewsWithText(found, Application.instance.getString(R.string.noise_controls), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View option = found.get(0);
        // The described view may sit inside the clickable one, so the walk goes up through the
        // parents to the first view with a click listener.
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        // Drops the bytes written while connecting and reading the frames, so only the tap's
        // output remains.
        sent.reset();
        try {
            option.performClick();
            CoreServiceJobsTest.idle();
        } finally {
            // The tap sets this static flag. It is cleared even if the click throws, so later taps
            // in other tests are not swallowed.
            WidgetBudsControllerProvider.clickBlocked = false;
        }
        // The whole output must equal one encoded message for mode 2, so any extra bytes also
        // fail.
        assertArrayEquals(new NoiseControlMessage((byte) 2).encode(), sent.toByteArray());
    }

    @Test
    public void disconnectedWidgetShowsNoBattery() {
        // Nothing calls connect here, so the widget draws from a link that this test never set to
        // connected.
        View root = render();

        assertEquals(View.VISIBLE, root.findViewById(R.id.widget_disconnect_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.widget_battery_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.widget_left_battery_container).getVisibility());
    }

    @Test
    public void broadcastsFromTheWidgetItselfAreNotSentBack() {
        Intent intent = new Intent(CORE + "ACTION_MSG_ID_STATUS_UPDATED");
        // This sender extra marks the broadcast as coming from a widget, and the receiver must not
        // relay it back to the widgets.
        intent.putExtra(WIDGET + "WIDGET_INTENT_SENDER", WIDGET + "WIDGET_INTENT_SENDER_ID_FROM_WIDGET");
        Application.wallpaperColorManager.receiver.onReceive(Application.instance, intent);

        assertTrue(sentTo(WidgetBudsControllerProvider.class, WIDGET + "WIDGET_ACTION_UPDATE_BATTERY").isEmpty());
    }

    @Test
    public void touchpadLockUpdateRedrawsTheBlockedTouches() {
        // A touchpad lock change must reach only the block-touches action, with no battery redraw.
        Application.wallpaperColorManager.receiver.onReceive(Application.instance, new Intent(CORE + "ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED"));

        assertEquals(1, sentTo(WidgetBudsControllerProvider.class, WIDGET + "WIDGET_ACTION_UPDATE_BLOCK_TOUCHES").size());
        assertTrue(sentTo(WidgetBudsControllerProvider.class, WIDGET + "WIDGET_ACTION_UPDATE_BATTERY").isEmpty());
    }

    @Test
    public void faceWidgetMarksNoiseControlOnFromTheEarbudsMode() {
        // buildWidgetState reads earBudsInfo directly: mode 1 selects option 1 and mode 0 does
        // not.
        Application.coreService.earBudsInfo.noiseControlMode = 1;
        assertTrue(FaceWidgetProvider.buildWidgetState(Application.instance).option1Selected);

        Application.coreService.earBudsInfo.noiseControlMode = 0;
        assertEquals(false, FaceWidgetProvider.buildWidgetState(Application.instance).option1Selected);
    }

    /** Taps the buds controller widget's noise-control button; what it sent to the earbuds. */
    private static byte[] tapNoiseControl() {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Each call installs a fresh buffer, so the returned bytes are only those written by this
        // tap.
        Application.coreService.sppConnectionManager.outputStream = sent;
        // Option 1 is the noise-control button; the intent goes straight to onReceive.
        new WidgetBudsControllerProvider().onReceive(Application.instance, new Intent(WIDGET + "WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
        return sent.toByteArray();
    }

    @Test
    public void noiseControlButtonSendsTheNextModeToTheEarbuds() {
        connect(80, 60);
        Application.coreService.earBudsInfo.noiseControlMode = 0;
        try {
            byte[] sent = tapNoiseControl();
            // Off is followed by ambient sound, as on the cover widget.
            assertArrayEquals(new NoiseControlMessage((byte) 2).encode(), sent);
        } finally {
            WidgetBudsControllerProvider.clickBlocked = false;
        }
    }

    @Test
    public void secondTapWithinTheBlockSendsNothing() {
        connect(80, 60);
        Application.coreService.earBudsInfo.noiseControlMode = 1;
        try {
            // The first tap writes a message and sets clickBlocked. The second tap comes before
            // anything clears the flag, so it must write nothing.
            assertEquals(true, tapNoiseControl().length > 0);
            assertEquals(0, tapNoiseControl().length);
        } finally {
            WidgetBudsControllerProvider.clickBlocked = false;
        }
    }

    @Test
    public void coverAndLockScreenNoiseButtonsSendTheirNextMode() {
        connect(80, 60);
        Application.coreService.earBudsInfo.noiseControlMode = 0;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // One shared buffer collects both providers' writes in the order they happen.
        Application.coreService.sppConnectionManager.outputStream = sent;
        Intent tap = new Intent(WIDGET + "WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1");
        try {
            new CoverWidgetMasterProviderB5().onReceive(Application.instance, tap);
            // Cancels the delayed task the cover tap scheduled, so it does not run during the
            // lock-screen tap.
            WidgetUpdateScheduler.pendingTask.cancel();
            new FaceWidgetProvider().onReceive(Application.instance, tap);
        } finally {
            // Each provider has its own static block flag; both are cleared so other tests can tap
            // again.
            CoverWidgetMasterProvider.isBlocking = false;
            FaceWidgetProvider.quickControlBlocked = false;
        }

        // The cover widget goes from off to ambient sound, the lock screen's to noise cancelling.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The expected bytes are the two messages in tap order: cover first, then lock screen.
        expected.writeBytes(new NoiseControlMessage((byte) 2).encode());
        expected.writeBytes(new NoiseControlMessage((byte) 1).encode());
        assertArrayEquals(expected.toByteArray(), sent.toByteArray());
    }

    @Test
    public void touchControlsButtonSendsTheLockToTheEarbuds() {
        connect(80, 60);
        // Touch controls start on, so the tap should turn them off.
        Application.coreService.earBudsInfo.touchControlsEnabled = true;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        Application.coreService.sppConnectionManager.outputStream = sent;

        new WidgetBudsControllerProvider().onReceive(Application.instance, new Intent(WIDGET + "WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));
        WidgetUpdateScheduler.pendingTask.cancel();

        assertEquals(false, Application.coreService.earBudsInfo.touchControlsEnabled);
        // frames splits the written bytes into frames, and only the first two bytes of the first
        // frame are checked.
        byte[] frame = CoreServiceJobsTest.frames(sent).get(0);
        assertEquals((byte) 0x90, frame[0]);
        assertEquals(0, frame[1]);
        // pendingAction holds the status text the widgets show in place of the batteries until the
        // pending task runs.
        assertEquals(Application.instance.getString(R.string.widget_touch_controls_off), WidgetUpdateScheduler.pendingAction);
        // Two seconds on, the status text goes and every widget is redrawn without it.
        WidgetUpdateScheduler.pendingTask.run();
        assertEquals(null, WidgetUpdateScheduler.pendingAction);
        assertEquals(1, sentTo(WidgetBudsControllerProvider.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE).size());
    }

    @Test
    public void tapOpensTheEarbudsScreensOnlyWithTheWearableManager() {
        Intent tap = new Intent(WIDGET + "WIDGET_ACTION_START_LAUNCH_ACTIVITY");
        new WidgetBudsControllerProvider().onReceive(Application.instance, tap);
        // With no wearable manager package installed, the tap starts nothing and shows the
        // cant_open_galaxy_wearable toast instead.
        assertEquals(null, shadowOf(Application.instance).getNextStartedActivity());
        assertEquals(Application.instance.getString(R.string.cant_open_galaxy_wearable), ShadowToast.getTextOfLatestToast());

        installWearableManager();
        new WidgetBudsControllerProvider().onReceive(Application.instance, tap);
        Intent started = shadowOf(Application.instance).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), started.getComponent().getClassName());
        // The address is the one belonging to the link that installWearableManager connects
        // through CoreServiceJobsTest.
        assertEquals("00:11:22:33:44:55", started.getStringExtra("deviceid"));
    }

    /**
     * Installs a package under the wearable manager's name in the shadow package manager, then
     * connects the test link.
     */
    private static void installWearableManager() {
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.samsung.android.app.watchmanager";
        shadowOf(Application.instance.getPackageManager()).installPackage(manager);
        CoreServiceJobsTest.connect(new ByteArrayOutputStream());
    }

    @Test
    public void lockScreenWidgetOpensTheAppOnceUnlocked() {
        installWearableManager();
        new FaceWidgetProvider().onReceive(Application.instance, new Intent(WIDGET + "WIDGET_ACTION_OPEN_AFTER_UNLOCK"));
        // The action's work is posted, so it must be idled before the started activity is read.
        CoreServiceJobsTest.idle();

        assertEquals(LaunchActivity.class.getName(), shadowOf(Application.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletedWidgetLosesItsSettingsOnly() {
        WidgetPreferences store = new WidgetPreferences(Application.instance, WidgetBudsControllerProvider.class);
        WidgetSettings dark = store.loadSettings(5);
        // Widgets 5 and 6 both get color 20. After widget 5 is deleted, it loads with color 10
        // while widget 6 keeps 20, which shows the deletion touched only id 5.
        dark.color = 20;
        store.saveSettings(5, dark);
        store.saveSettings(6, dark);

        Application.instance.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(Application.instance, WidgetBudsControllerProvider.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5));
        CoreServiceJobsTest.idle();

        assertEquals(10, store.loadSettings(5).color);
        assertEquals(20, store.loadSettings(6).color);
    }

    @Test
    public void lockScreenAskingForTheFaceWidgetGetsItsViews() {
        connect(80, 60);
        Intent answer = askForTheFaceWidget();
        // The reply is addressed to the system UI package, and its page id is budscontroller.
        assertEquals("com.android.systemui", answer.getPackage());
        assertEquals("budscontroller", answer.getStringExtra("pageId"));
        // Both RemoteViews, origin and aod, must inflate with the battery container visible while
        // connected.
        for (String key : new String[] {"origin", "aod"}) {
            View root = ((RemoteViews) answer.getParcelableExtra(key))
                    .apply(Application.instance, new FrameLayout(Application.instance));
            assertEquals(View.VISIBLE, root.findViewById(R.id.widget_battery_container).getVisibility());
        }
    }

    @Test
    public void earbudsAndThemeChangesAskTheWidgetsForTheirParts() {
        String[][] cases = {
                {CORE + "ACTION_MSG_ID_NOISE_CONTROLS_UPDATE", WIDGET + "WIDGET_ACTION_UPDATE_NOISE_CONTROL"},
                {CORE + "ACTION_MSG_ID_CALL_STATE", WIDGET + "WIDGET_ACTION_UPDATE_NOISE_CONTROL"},
                {CORE + "ACTION_SPATIAL_AUDIO_UPDATE", WIDGET + "WIDGET_ACTION_UPDATE_SPATIAL_AUDIO"},
                {CORE + "ACTION_DEVICE_DISCONNECTED", AppWidgetManager.ACTION_APPWIDGET_UPDATE}};
        // Each pair maps a core action to the widget action that FaceWidgetProvider must receive
        // exactly once. The recorded broadcasts are cleared after each pair so counts do not carry
        // over.
        for (String[] pair : cases) {
            Application.wallpaperColorManager.receiver.onReceive(Application.instance, new Intent(pair[0]));
            assertEquals(pair[0], 1, sentTo(FaceWidgetProvider.class, pair[1]).size());
            shadowOf(Application.instance).clearBroadcastIntents();
        }
        // A pairing change redraws them three seconds later.
        Application.wallpaperColorManager.receiver.onReceive(Application.instance, new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        // The redraw after a bond change is delayed, so 3 seconds of fake time pass before the
        // count is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, sentTo(FaceWidgetProvider.class, AppWidgetManager.ACTION_APPWIDGET_UPDATE).size());
        shadowOf(Application.instance).clearBroadcastIntents();

        // Night mode on redraws every widget once; the same mode again redraws nothing.
        Configuration night = new Configuration(Resources.getSystem().getConfiguration());
        // Switches the system configuration to night mode before any configuration broadcast is
        // sent.
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        Resources.getSystem().updateConfiguration(night, null);
        // The same broadcast goes out twice. The second finds the mode unchanged, so each provider
        // must still count exactly one update.
        for (int i = 0; i < 2; i++) {
            Application.instance.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
            CoreServiceJobsTest.idle();
        }
        // isDarkMode on the manager records the mode it saw, as the check for repeated changes
        // relies on.
        assertTrue(Application.wallpaperColorManager.isDarkMode);
        for (Class<?> provider : WidgetUtils.getProviderClasses()) {
            assertEquals(provider.getName(), 1, sentTo(provider, AppWidgetManager.ACTION_APPWIDGET_UPDATE).size());
        }
    }

    @Test
    public void widgetTextStylesWithTheDefaultShadowAreEqual() {
        // Bit 512 gives each style the default shadow.
        TextStyle first = new TextStyle(TextDefaults.DEFAULT_COLOR, null, null, null, null, 0, true, 0, 0, null, 512);
        TextStyle second = new TextStyle(TextDefaults.DEFAULT_COLOR, null, null, null, null, 0, true, 0, 0, null, 512);
        // Two separately built styles with the same arguments must be equal and hash alike, so one
        // can stand in for the other in hashed collections.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }
}
