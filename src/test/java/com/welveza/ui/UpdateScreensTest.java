/*
 * Each test builds an update screen with Robolectric, reads the text and visibility of its title,
 * details and bottom-bar views, and where a button matters clicks it and checks the stored update
 * state. Static state such as the fumo status, an install schedule or the connection state is set
 * before the screen is built, because the screens read it during setup. The last test runs a whole
 * download and install. A local HTTP server serves an update description and the package, and a
 * Robolectric Bluetooth socket carries the app's frames out and scripted earbud replies back in.
 */
package com.welveza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.samsung.android.fotaagent.FotaAgentJobsTest;
import com.sun.net.httpserver.HttpServer;
import com.welveza.ui.checkingforupdate.XUICheckingForUpdateActivity;
import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;
import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;
import com.welveza.ui.lastupdate.XUILastUpdateActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import accessory.core.CoreServiceJobsTest;
import app.support.SupportUtils;
import app.util2.AppUtils;
import app.resources2.ViewIds;
import common.CommonUtil;
import fota.FotaDeviceState;
import fota.TorriTixApplication;
import fota.dm.FotaStore;
import installscreen.InstallCountdown;
import schedule.ScheduleType;
import torritix.resources.IdRes;
import torritix.resources.StringRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;

/**
 * The earbuds' software update screens: each fills its parts of the base layout (title, update
 * information, buttons) from its presenter, and the buttons act on the update; the software update
 * menu's auto update choice.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {
    /**
     * Resolves a string resource through the running application, so expectations use the same
     * text the screens load.
     */
    private static String text(int id) {
        return Application.instance.getString(id);
    }

    @Test
    public void theCheckingScreenShowsTheEarbudsUpdateLabel() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        XUICheckingForUpdateActivity activity = Robolectric.buildActivity(XUICheckingForUpdateActivity.class).setup().get();
        CollapsingToolbarLayout appBar = activity.findViewById(IdRes.checking_for_update_activity_collapsing_app_bar);
        assertEquals(text(StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS), appBar.getTitle().toString());
    }

    @Test
    public void downloadAndInstallShowsTheUpdateItsCautionsAndUpdate() {
        DownloadAndInstallConfirmActivity activity = Robolectric.buildActivity(DownloadAndInstallConfirmActivity.class).setup().get();
        assertEquals(text(StringRes.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_EARBUDS), activity.contentBinding.titleView.getText().toString());
        assertEquals(text(StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS), activity.detailsView.titleText.getText().toString());
        // The caution text joins the earbuds caution, a newline and the legal text, so only its
        // two ends are checked.
        String caution = activity.detailsView.cautionText.getText().toString();
        assertTrue(caution.startsWith(text(StringRes.STR_ACCESSORY_CAUTION_EARBUDS) + "\n"));
        assertTrue(caution.endsWith(text(StringRes.STR_ACCESSORY_CAUTION_AUTO_UPDATE_LEGAL_TEXT_WEARABLE_DEVICE)));
        assertEquals(text(StringRes.STR_BTN_UPDATE), activity.bottomBarView.secondButton.getText().toString());
        // The screen offers a single action, so the first bottom button is hidden.
        assertEquals(View.GONE, activity.findViewById(IdRes.button_bottom_content_first).getVisibility());
    }

    @Test
    public void laterOnTheDownloadScreenCancelsTheDownloadAndCloses() {
        // A nonzero fumo status is stored first, so the reset to 0 after Later can be seen.
        SupportUtils.setFumoStatus(10);
        XUIDownloadConfirmActivity activity = Robolectric.buildActivity(XUIDownloadConfirmActivity.class).setup().get();
        assertEquals(text(StringRes.STR_BTN_DOWNLOAD), activity.bottomBarView.secondButton.getText().toString());
        assertEquals(View.GONE, activity.detailsView.container.getVisibility());

        // The first button is Later; clicking it resets the status, disables Download and finishes
        // the screen.
        activity.bottomBarView.firstButton.performClick();

        assertEquals(0, SupportUtils.getFumoStatus());
        assertFalse(activity.bottomBarView.secondButton.isEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScheduledInstallShowsItsTimeAndHoldsTheCountdown() {
        // Schedules the install one hour ahead (3,600,000 ms), so the screen opens in its
        // scheduled form.
        CommonUtil.saveNextAllowedTime(ScheduleType.SCHEDULE_INSTALL, System.currentTimeMillis() + 3600000L);
        XUIInstallConfirmActivity activity = Robolectric.buildActivity(XUIInstallConfirmActivity.class).setup().get();
        assertEquals(text(StringRes.STR_NOTIFICATION_INSTALL_CONFIRM_SCHEDULED), activity.contentBinding.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.contentBinding.extraView.getVisibility());
        assertEquals(text(StringRes.STR_BTN_SCHEDULE_INSTALL), activity.bottomBarView.firstButton.getText().toString());
        // While a schedule is set, the install countdown is not started.
        assertFalse(InstallCountdown.INSTANCE.running);
    }

    @Test
    public void theLastUpdateAndNoUpdateScreensSayWhereTheEarbudsStand() {
        XUILastUpdateActivity last = Robolectric.buildActivity(XUILastUpdateActivity.class).setup().get();
        assertEquals(text(StringRes.STR_ACCESSORY_LAST_SUCCESSFUL_UPDATE), last.contentBinding.titleView.getText().toString());
        XUINoUpdatableVersionActivity none = Robolectric.buildActivity(XUINoUpdatableVersionActivity.class).setup().get();
        assertEquals(text(StringRes.STR_ACCESSORY_NO_UPDATABLE_VERSION), none.contentBinding.titleView.getText().toString());
        // The no-update screen hides both its extra line and its details block.
        assertEquals(View.GONE, none.contentBinding.extraView.getVisibility());
        assertEquals(View.GONE, none.detailsView.container.getVisibility());
    }

    @Test
    public void theAutoUpdateDialogOpensAndSavesTheChoice() {
        Application.coreService.sppConnectionManager.state = 2;
        EarbudsSoftwareUpdateActivity activity = Robolectric.buildActivity(EarbudsSoftwareUpdateActivity.class).setup().get();
        activity.findViewById(ViewIds.layout_auto_update).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Picking Never both stores the choice and dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.checkbox_never).performClick();

        assertEquals(FotaDeviceState.AutoUpdateState.NEVER, FotaDeviceState.getAutoUpdateState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Whether the app has sent the earbuds a frame with this id. */
    private static boolean sent(ByteArrayOutputStream out, int id) {
        // frames() splits the captured bytes into frames, and byte 0 holds the id. The cast is
        // needed because Java bytes are signed: 0xB1 (177) is stored as -79.
        return CoreServiceJobsTest.frames(out).stream().anyMatch(frame -> frame[0] == (byte) id);
    }

    /** The package bytes that the app's 0xc0 fragments carry, in turn (the first of a block holds its 14-byte header). */
    private static byte[] copied(ByteArrayOutputStream out) {
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        for (byte[] frame : CoreServiceJobsTest.frames(out)) {
            if (frame[0] == (byte) 0xC0) {
                // Only a fragment whose byte 1 is 1 starts a block and carries the 14-byte header,
                // which is skipped.
                int header = frame[1] == 1 ? 14 : 0;
                // Package bytes begin at index 7. Their count is the 16-bit value in bytes 5 and
                // 6, low byte first, and that count includes the header. For example, 0x96 0x00
                // with a header gives 150 − 14 = 136 package bytes.
                copied.write(frame, 7 + header, (frame[5] & 0xFF | (frame[6] & 0xFF) << 8) - header);
            }
        }
        return copied.toByteArray();
    }

    @Test
    public void downloadFetchesThePackageAndUpdateCopiesItToTheEarbuds() throws Exception {
        File built = File.createTempFile("package", ".bin");
        // Writes a package file for that version, then 300 patterned bytes are appended after it,
        // so the package has content of known length.
        FotaAgentJobsTest.writePackage(built, "R410XXU0AYB1", 1);
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            // Multiplying by 7 gives bytes that do not repeat in short runs, so a chunk copied
            // twice or out of place fails the comparison.
            data[i] = (byte) (i * 7);
        }
        Files.write(built.toPath(), data, java.nio.file.StandardOpenOption.APPEND);
        byte[] pkg = Files.readAllBytes(built.toPath());
        // The server's handler thread adds paths while the test thread reads them, so the list
        // must be safe to share across threads.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            // A request for /package.bin gets the package bytes. Any other path gets an XML
            // description naming the version, the exact size and the package's path.
            byte[] body = exchange.getRequestURI().getPath().equals("/package.bin") ? pkg
                    : ("<update><version>R410XXU0AYB1</version><size>" + pkg.length + "</size><url>/package.bin</url></update>").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the app's update server at the local server. The finally block clears this again,
        // even when an assertion fails.
        System.setProperty("fota.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ShadowBluetoothSocket socket = CoreServiceJobsTest.connectAtTheLink();
        // Bytes written to this feeder are what the app reads from the socket, so they act as the
        // earbuds' replies.
        OutputStream earbuds = socket.getInputStreamFeeder();
        ByteArrayOutputStream fromApp = new ByteArrayOutputStream();
        // Copies everything the app writes to the socket into fromApp until the stream ends. It
        // runs as a daemon so it cannot keep the JVM alive, and the IOException raised when the
        // socket closes is ignored.
        Thread reader = new Thread(() -> {
            try {
                socket.getOutputStreamSink().transferTo(fromApp);
            } catch (java.io.IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        // The earbuds' extended status: both batteries full enough, coupled.
        int[] status = new int[64];
        status[0] = 1;
        status[2] = 90;
        status[3] = 85;
        status[4] = 1;
        // Frame 97 carries the 64 status values.
        earbuds.write(CoreServiceJobsTest.frame(97, status));
        earbuds.flush();
        // The download starts only after the app has taken in the status and marked the earbuds
        // coupled.
        CoreServiceJobsTest.await(() -> Application.coreService.earBudsInfo.coupled);
        try {
            util.AgeUtils.setDeviceInitState(1);
            ActivityController<XUIDownloadConfirmActivity> download = Robolectric.buildActivity(XUIDownloadConfirmActivity.class, FotaAgentJobsTest.pull()).setup();
            // The second button is Download. The fetch runs in the background, so the test waits
            // below for the next screen to start.
            download.get().bottomBarView.secondButton.performClick();
            // The screen closes.
            download.destroy();
            CoreServiceJobsTest.await(() -> shadowOf(Application.instance).peekNextStartedActivity() != null);
            Intent install = shadowOf(Application.instance).getNextStartedActivity();
            // After a download, the app moves on to the download-and-install screen. The server
            // must have been asked for the package, and the file stored under FotaStore path 258
            // must match it byte for byte.
            assertEquals(DownloadAndInstallConfirmActivity.class.getName(), install.getComponent().getClassName());
            assertTrue(asked.toString(), asked.contains("/package.bin"));
            assertTrue(Arrays.equals(pkg, Files.readAllBytes(new File(FotaStore.getFilePath(258)).toPath())));
            // A notification on the PRIMARY channel is also expected after the download.
            assertTrue(shadowOf(Application.instance.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                    .anyMatch(notification -> "PRIMARY".equals(notification.getChannelId())));

            // Home is created before the update runs, because the tip-time check at the end reads
            // a value Home stores once the update is done.
            Robolectric.buildActivity(HomeActivity.class).setup();
            // Pressing Update on the install screen starts the copy, and the app's first frame is
            // 0xB1.
            Robolectric.buildActivity(DownloadAndInstallConfirmActivity.class, install).setup().get().bottomBarView.secondButton.performClick();
            CoreServiceJobsTest.await(() -> sent(fromApp, 0xB1));
            // The earbuds answer the bin name, then give their unit size (100 bytes).
            earbuds.write(CoreServiceJobsTest.frame(0xB1, 20));
            earbuds.flush();
            CoreServiceJobsTest.await(() -> sent(fromApp, 0xB2));
            earbuds.write(CoreServiceJobsTest.frame(0xB2, 3, 1, 5, 100, 0));
            earbuds.flush();
            CoreServiceJobsTest.await(() -> sent(fromApp, 0xB3));
            // They ask for the bytes after the header, 150 at a time, and tell their progress.
            for (int offset = 111, progress = 50; offset < pkg.length; offset += 150, progress += 50) {
                // The offset goes out as two bytes, low first (261 gives 5 then 1), with 150 as
                // the length and offset / 150 counting the requests: 0, then 1.
                earbuds.write(CoreServiceJobsTest.frame(0xC0, 1, offset, offset >> 8, 0, 0, 150, 0, offset / 150, 0));
                earbuds.write(CoreServiceJobsTest.frame(0xB4, progress));
                earbuds.flush();
                // The lambda needs an effectively final copy of the loop variable.
                int expected = progress;
                // Each progress report is awaited before the next request, so every value is
                // checked in turn.
                CoreServiceJobsTest.await(() -> TorriTixApplication.instance.fotaManager.getProgress() == expected);
            }
            // The app sent the package's bytes after the header, once each.
            CoreServiceJobsTest.await(() -> Arrays.equals(Arrays.copyOfRange(pkg, 111, pkg.length), copied(fromApp)));

            // Taken before the finish frame, so a tip time stored in response to it must be later.
            long before = System.currentTimeMillis();
            earbuds.write(CoreServiceJobsTest.frame(0xBB));
            earbuds.flush();
            CoreServiceJobsTest.await(() -> CoreServiceJobsTest.broadcasts().contains("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT"));
            // The extra defaults to 0, so a missing result fails the check just as a failed copy
            // would.
            assertEquals(1, CoreServiceJobsTest.lastSent("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT").getIntExtra("fota_result", 0));
            // Home's update done: the auto update tip is put off for 30 days.
            assertTrue(AppUtils.getLong("preference_tipcards.auto_update_fota_card_show_time") > before);
        } finally {
            // Runs even when an assertion fails, so the server is stopped and later tests do not
            // see this URL.
            System.clearProperty("fota.server.url");
            server.stop(0);
        }
    }
}
