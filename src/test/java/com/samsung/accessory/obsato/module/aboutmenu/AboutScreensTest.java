/*
 * Robolectric tests of the about screens and the debug screens. Many tests connect a CoreService
 * through CoreServiceJobsTest, which captures the bytes sent and accepts frames as if the earbuds
 * had sent them; the frames' payloads are built with the fields helper. Shared state flows from
 * the core service's stored earbuds and model info into the activities that are built afterwards,
 * so every frame is handled, by running the main looper, before the screen is created. The
 * dump-log test also drives the log manager's own looper, and waits with await for output that
 * other threads produce.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import static accessory.core.CoreServiceJobsTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDeviceInfoActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDumpLogActivity;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationHealthActivity;

import accessory.core.CoreService;
import accessory.core.CoreServiceJobsTest;
import accessory.core.DeviceLogManager;
import app.ui3.DebouncedClickListener;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The about screens: the earbuds' and their case's details, the battery figures, the safety
 * information and licences, and the debug screens' requests to the earbuds and their answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @Before
    public void setUp() {
        // Every screen here reads the saved device address at creation.
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
    }

    @Test
    public void theCaseRowsShowWhatTheEarbudsReportedAndHideWithout() {
        // The case details are set before the screen is built, because it reads them in setup.
        Application.coreService.earBudsInfo.caseSerialNumber = "C123";
        Application.coreService.earBudsInfo.caseSwVersion = "V2";
        AboutEarbudsActivity activity = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        assertEquals("C123", c_2.p.getText().toString());
        assertEquals(activity.getString(StringIds.case_version) + " : V2", c_2.r.getText().toString());

        // Clearing both fields and calling updateUI2 redraws the same activity without rebuilding
        // it; the serial number's whole layout goes GONE, not just its text.
        Application.coreService.earBudsInfo.caseSerialNumber = null;
        Application.coreService.earBudsInfo.caseSwVersion = null;
        activity.updateUI2();
        assertEquals(View.GONE, activity.findViewById(ViewIds.layout_case_serial_number).getVisibility());
        assertEquals(View.GONE, c_2.r.getVisibility());
    }

    /** The payload of the earbuds' answers: text fields of the given width, NUL padded. */
    private static int[] fields(int width, String... texts) {
        // Each text is placed at width times its index as ASCII codes, and everything after it
        // stays 0. For example, fields(8, "R4L0001", "R4R0002") gives 16 values, with the second
        // text starting at index 8 and indexes 7 and 15 left 0. A text longer than its width runs
        // into the next field, or past the end of the array when it is the last text.
        int[] payload = new int[width * texts.length];
        for (int i = 0; i < texts.length; i++) {
            byte[] text = texts[i].getBytes(StandardCharsets.US_ASCII);
            for (int j = 0; j < text.length; j++) {
                payload[width * i + j] = text[j];
            }
        }
        return payload;
    }

    @Test
    public void theAboutScreenShowsTheVersionAndSerialNumbersTheEarbudsAnswered() {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        CoreService link = CoreServiceJobsTest.connect(sent);
        // Setting the field to 0 and then calling setState(2) forces a real state change, so the
        // service sends its requests on connecting; the check only looks for a frame whose first
        // value is 38, the versions id used below.
        link.state = 0;
        link.setState(2);
        CoreServiceJobsTest.idle();
        assertTrue(CoreServiceJobsTest.frames(sent).stream().anyMatch(frame -> frame[0] == 38));

        // Frame 41 carries two 8-wide fields, the serial numbers that the screen is later expected
        // to show.
        link.onFrameReceived(CoreServiceJobsTest.frame(41, fields(8, "R4L0001", "R4R0002")));
        // The versions' long form: the hardware revisions, each bud's version, the touch versions.
        int[] versions = new int[44];
        // fields(20, ...) yields 40 values, copied to indexes 2 through 41, which leaves 0 and 1
        // and also 42 and 43 at 0.
        System.arraycopy(fields(20, "R410XXU0AYB1", "R410XXU0AYB1"), 0, versions, 2, 40);
        link.onFrameReceived(CoreServiceJobsTest.frame(38, versions));
        // Both answers must be handled before the activity is built, because it reads the stored
        // values once at setup.
        CoreServiceJobsTest.idle();

        AboutEarbudsActivity activity = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        assertEquals(activity.getString(StringIds.earbuds_version) + " : R410XXU0AYB1", activity.versionView.getText().toString());
        assertEquals("R4L0001", activity.leftSerialNumberView.getText().toString());
        assertEquals("R4R0002", activity.rightSerialNumberView.getText().toString());
        // The right serial row is only shown when a right serial number was reported.
        assertEquals(View.VISIBLE, activity.rightSerialLayout.getVisibility());
    }

    @Test
    public void theAboutScreenShowsThePrimaryBudsVersionMarkedAsADmBuild() {
        CoreService link = CoreServiceJobsTest.connect(new ByteArrayOutputStream());
        // The versions' short form, twice: both buds run a DM build (flags 0x11), the left one
        // version ...ARLI, the right one, which is primary, ...ARKI.
        for (int i = 0; i < 2; i++) {
            link.onFrameReceived(CoreServiceJobsTest.frame(38, 0x1A, 0x1A, 0x11, 0x3B, 0x12, 0x11, 0x3A, 0x12, 5, 5));
            // Each copy of the frame is handled before the next one is sent.
            CoreServiceJobsTest.idle();
        }
        // primarySide 0 is the value the code's own comment calls the right bud being primary,
        // which is why ...ARKI is the version expected below.
        assertEquals(0, Application.coreService.modelInfo.primarySide);

        AboutEarbudsActivity activity = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        assertEquals(activity.getString(StringIds.earbuds_version) + " : R410XXU0ARKI.DM", activity.versionView.getText().toString());
    }

    @Test
    public void theDeviceInfoScreenAsksTheEarbudsAndShowsTheirAnswer() {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        CoreService link = CoreServiceJobsTest.connect(sent);
        VerificationDeviceInfoActivity activity = Robolectric.buildActivity(VerificationDeviceInfoActivity.class).setup().get();
        // The tap sends the versions request as the first frame and disables the button until an
        // answer comes.
        activity.requestButton.performClick();
        assertEquals(38, CoreServiceJobsTest.frames(sent).get(0)[0]);
        assertFalse(activity.requestButton.isEnabled());

        // The versions' short form: hardware revisions, then per bud its flags (user build) and
        // version bytes, then the touch versions.
        link.onFrameReceived(CoreServiceJobsTest.frame(38, 0x1A, 0x1A, 0x01, 0x3B, 0x12, 0x01, 0x3B, 0x12, 5, 5));
        CoreServiceJobsTest.idle();

        String info = ((TextView) activity.findViewById(ViewIds.layout_device_info_data)).getText().toString();
        // Passing info as the message makes a failed check print the whole text.
        assertTrue(info, info.contains("LEFT [SW version] :R410XXU0ARLI"));
        assertTrue(info, info.contains("RIGHT [HW version] :rev1.A"));
        // The answer enables the button again.
        assertTrue(activity.requestButton.isEnabled());
    }

    @Test
    public void theDumpLogScreenShowsTheLogSessionAndEachRequestReportsItsOwnFile() throws Exception {
        // The feeder is the earbuds' side of the stream: bytes written to it reach the service as
        // received frames.
        OutputStream earbuds = CoreServiceJobsTest.connectAtTheLink().getInputStreamFeeder();
        VerificationDumpLogActivity activity = Robolectric.buildActivity(VerificationDumpLogActivity.class,
                new Intent(Application.instance, VerificationDumpLogActivity.class)).setup().get();
        TextView text = activity.findViewById(ViewIds.layout_device_info_data);
        View start = activity.findViewById(ViewIds.button_start);
        // The log manager's handler runs on its own looper, which the main-looper idling does not
        // drain, so it is idled on its own.
        Looper logLooper = Application.coreService.getDeviceLogManager().handler.getLooper();
        // Start: the request goes out, then the earbuds send a part of their log and its end.
        start.performClick();
        // The log looper runs first so the request goes out, then the main looper runs so the
        // screen shows the opened session.
        shadowOf(logLooper).idle();
        CoreServiceJobsTest.idle();
        assertEquals("open session", text.getText().toString());
        assertFalse(start.isEnabled());
        earbuds.write(CoreServiceJobsTest.frame(54, 'L', 'O', 'G'));
        earbuds.flush();
        // await polls until the reader thread's frame has reached the screen.
        await(() -> text.getText().toString().equals("trace data"));
        earbuds.write(CoreServiceJobsTest.frame(0x3b, 0));
        earbuds.flush();
        await(() -> text.getText().toString().equals("close session") && start.isEnabled());

        // The issue tracker asks twice: each result lists only that request's file.
        for (char log : new char[]{'A', 'B'}) {
            Application.instance.sendBroadcast(new Intent("com.samsung.android.issuetracker.budslogrequest"));
            // The main looper runs to take the broadcast, then the log looper to send the request,
            // then the main looper again, so the request is out before the earbuds' bytes are
            // written.
            CoreServiceJobsTest.idle();
            shadowOf(logLooper).idle();
            CoreServiceJobsTest.idle();
            earbuds.write(CoreServiceJobsTest.frame(54, log));
            earbuds.write(CoreServiceJobsTest.frame(0x3b, 0));
            earbuds.flush();
            await(() -> text.getText().toString().equals("close session"));
            // Draining the log looper lets the result broadcast go out before lastSent reads it.
            shadowOf(logLooper).idle();
            List<String> files = CoreServiceJobsTest.lastSent(DeviceLogManager.ACTION_LOG_RESULT).getStringArrayListExtra("files");
            assertEquals(1, files.size());
            // For the first pass the single file must read exactly "A".
            assertEquals(String.valueOf(log), Files.readString(Paths.get(files.get(0))));
        }
        // The earbuds drop the link.
        earbuds.close();
        await(() -> !Application.coreService.isConnected());
    }

    @Test
    public void theSafetyInformationAndTheLicencesOpen() throws IOException {
        SafetyInformationActivity safety = Robolectric.buildActivity(SafetyInformationActivity.class).setup().get();
        String url = shadowOf((WebView) safety.findViewById(ViewIds.webview)).getLastLoadedUrl();
        String page = new String(safety.getAssets().open(url.substring("file:///android_asset/".length())).readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(page.contains("<body>"));

        AboutGalaxyWearableActivity about = Robolectric.buildActivity(AboutGalaxyWearableActivity.class).setup().get();
        // clickBlocked is static and shared, so it is reset to keep this tap from being ignored.
        DebouncedClickListener.clickBlocked = false;
        about.findViewById(ViewIds.text_open_source_licenses).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Open source licences"));
        // Taps are taken again once the debounce has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theAboutScreenShowsThisAppsVersionWithoutTheHostApp() throws Exception {
        AboutGalaxyWearableActivity about = Robolectric.buildActivity(AboutGalaxyWearableActivity.class).setup().get();
        // The expected version comes from the package manager, so the check follows whatever
        // version the build declares.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(about.getString(StringIds.download_update_version) + " " + version,
                ((TextView) about.findViewById(ViewIds.text_plugin_version)).getText().toString());
    }

    @Test
    public void theBatteryScreenShowsTheEarbudsAndCaseFigures() {
        BatteryInformationActivity activity = Robolectric.buildActivity(BatteryInformationActivity.class).setup().get();
        // The expected texts use the same format resources with fixed arguments, so the check
        // tests the figures that the screen passes in, not the wording.
        assertEquals(activity.getString(StringIds.battery_typical_capacity, 2), text(activity, ViewIds.earbuds_battery_capacity));
        assertEquals(activity.getString(StringIds.battery_typical_capacity, 4), text(activity, ViewIds.charging_case_capacity));
        assertEquals(activity.getString(StringIds.battery_rated, 5, 0.5f), text(activity, ViewIds.charging_case_rated));
        assertEquals(activity.getString(StringIds.rated_capacity_desc, 1, 3), text(activity, ViewIds.text_rated_capacity_description));
    }

    @Test
    public void theHealthScreenSendsTheFeatureSwitchAndAHeartRateToTheEarbuds() {
        VerificationHealthActivity activity = Robolectric.buildActivity(VerificationHealthActivity.class).setup().get();
        // Turning the feature on is what enables the button that sends the heart rate.
        activity.hrFeatureButton.performClick();
        assertTrue(activity.hrHighButton.isEnabled());
        activity.hrInput.setText("80");
        activity.hrRightBudsRadio.setChecked(true);
        activity.hrHighButton.performClick();

        // The last two broadcasts are the feature switch and then the heart-rate command, compared
        // as whole arrays; the typed 80 is the heart-rate command's last byte.
        List<Intent> sent = shadowOf(Application.instance).getBroadcastIntents();
        assertArrayEquals(new byte[]{54, 8, 2, 0, 1}, sent.get(sent.size() - 2).getByteArrayExtra("KEY_DEVICE_DEBUG_CMD"));
        assertArrayEquals(new byte[]{54, 1, 0, 80}, sent.get(sent.size() - 1).getByteArrayExtra("KEY_DEVICE_DEBUG_CMD"));
    }

    /**
     * Reads a view's text by its id.
     */
    private static String text(BatteryInformationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
