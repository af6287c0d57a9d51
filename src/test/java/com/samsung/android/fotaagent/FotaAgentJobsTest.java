/*
 * Drives the update agent's jobs end to end under Robolectric. Each test sets up state, then
 * starts work through reportEvent, a broadcast, a receiver or a job service's onHandleWork, and
 * checks what follows: the jobs pending in JobScheduler, the alarms in the shadow AlarmManager,
 * the stored update info, the screen started and the bytes written toward the earbuds. The setup
 * marks the earbuds registered, sends the link's output to an in-memory stream and collects the
 * events the agent listener hears. The helpers pendingJob, setFumo, expiryDate and writePackage
 * are static because FotaAgentRulesTest uses them too.
 */
package com.samsung.android.fotaagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.fotaagent.dlexpiration.DlExpirationReceiver;
import com.samsung.android.torritix.externalevent.ExternalEventReceiver;
import com.sun.net.httpserver.HttpServer;
import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import androidx.core.app.JobIntentServiceHost;

import accessory.core.CoreServiceJobsTest;

import app.fota.FotaConnectionController;
import app.fota.expiration.DlExpirationAlarm;
import app.support.SupportUtils;
import events.XuiEventType;
import fota.FotaDeviceState;
import fota.agent.PackageHash;
import fota.dm.FotaStore;
import fota.dm.FumoInfo;
import fota.registration.TriggerSource;
import torritix.resources.StringRes;
import update.UpdateRequestType;
import xui.XuiEventSender;

/**
 * The update agent's jobs as the app joins them: the earbuds connecting, a pull check asked from
 * outside, the check asking the update server and the screens showing its answer, a pending
 * download's expiry alarm, an auto update copying the package to the earbuds, the earbuds'
 * registration with the update agent on the serial numbers they sent, and the polling alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class FotaAgentJobsTest {
    /**
     * Holds the events the agent listener hears, in arrival order. JUnit builds a new test
     * instance for each test, so each test starts with an empty list.
     */
    private final List<Enum<?>> agentEvents = new ArrayList<>();
    /**
     * Keeps only the event type and drops the message, since the tests compare event types alone.
     */
    private final XuiEventSender.Listener agent = (event, message) -> agentEvents.add(event);
    /**
     * Receives every byte the app writes to the earbuds once setup installs it as the connection
     * manager's output stream; the auto update test reads the frame back from here.
     */
    private final ByteArrayOutputStream earbuds = new ByteArrayOutputStream();

    @Before
    public void registeredEarbudsOnTheLink() {
        // Static state outlives a single test in the same run, so each static value the jobs read
        // is reset here before anything is queued.
        JobIntentServiceHost.forgetEnqueuers();
        DlExpirationAlarm.dlExpirationSet.set(false);
        FotaConnectionController.connected = false;
        // Init state 1 makes the earbuds count as registered: with 0, the rules test shows that a
        // user request queues the register job instead of the pull.
        util.AgeUtils.setDeviceInitState(1);
        // Without this stream, the frames the app sends to the earbuds could not be read back by
        // the test.
        Application.coreService.sppConnectionManager.outputStream = earbuds;
        Application.coreService.sppConnectionManager.state = 2;
        // The listener is added here and removed after each test.
        XuiEventSender.addAgentListener(agent);
    }

    @After
    public void removeListener() {
        // The listener is registered through a static call, so it outlives the test instance; left
        // in place, it would keep adding events to a finished test's list.
        XuiEventSender.removeListener(agent);
    }

    /**
     * getPendingJob returns null when no job has that id, which the tests use to show that a
     * request started nothing.
     */
    static JobInfo pendingJob(int id) {
        return Application.instance.getSystemService(JobScheduler.class).getPendingJob(id);
    }

    /**
     * Loads the stored update info, changes only the status and the download expiry date, and
     * saves it back, so every other stored field keeps its value.
     */
    static void setFumo(int status, String dlExpirationDate) {
        FumoInfo info = SupportUtils.loadFotaInfo();
        info.status = status;
        info.dlExpirationDate = dlExpirationDate;
        SupportUtils.saveFotaInfo(info);
    }

    /**
     * The result is a 14-digit string in the default locale and time zone. Seconds are its finest
     * unit, so milliseconds are lost, which is why the expiry test rounds its time to whole
     * seconds.
     */
    static String expiryDate(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(millis));
    }

    @Test
    public void connectedEarbudsStartTheAgentPushRegistrationAndPolling() {
        // With registered earbuds, a connection event with the value true queues both the register
        // job and the update job, each under its own job id.
        FotaDeviceState.reportEvent(Application.instance, "deviceConnection", "true", null);

        assertTrue(FotaConnectionController.connected);
        assertEquals(FotaRegisterJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusTwo).getService().getClassName());
        assertEquals(FotaUpdateJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());
    }

    /** Runs a pull as the update job service does and returns the screen it opened, if any. */
    public static Intent pull() throws InterruptedException {
        // setupService creates the service, and onHandleWork then runs on the test thread. The job
        // scheduler is not involved, so the queued job is never picked up by it.
        FotaUpdateJobIntentService service = Robolectric.setupService(FotaUpdateJobIntentService.class);
        // INITIALIZE_PULL asks for a check, as a queued pull job would.
        service.onHandleWork(new Intent().putExtra("update_state", UpdateRequestType.INITIALIZE_PULL));
        Intent started = null;
        // The device-management agent asks the server off the main thread.
        for (int i = 0; i < 250 && started == null; i++) {
            // Runs what the agent posted back to the main thread and then looks for a started
            // screen. The loop gives up after 250 rounds of about 20 ms, some 5 s, and then
            // returns null.
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(Application.instance).getNextStartedActivity();
            if (started == null) {
                // Sleeps only while no screen has appeared yet, so a found screen is returned
                // without delay.
                Thread.sleep(20);
            }
        }
        return started;
    }

    @Test
    public void anOutsideRequestQueuesAPullThatAsksTheAgentToConnect() throws InterruptedException {
        // The caller extra is needed: the rules test shows that the same action without a caller
        // queues nothing.
        Intent request = new Intent(ExternalEventReceiver.SOFTWARE_UPDATE_ACTION).putExtra("caller", "settings");
        Application.instance.sendBroadcast(request);
        // The broadcast is only delivered when the main looper is idled, so this must run before
        // the job is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FotaUpdateJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());

        // The queued job is run by hand, as pull does, but the looper is idled only once, because
        // no server answer is waited for.
        FotaUpdateJobIntentService service = Robolectric.setupService(FotaUpdateJobIntentService.class);
        service.onHandleWork(new Intent().putExtra("update_state", UpdateRequestType.INITIALIZE_PULL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(XuiEventType.XEVENT_DM_CONNECT), agentEvents);
        // No update server is set: the agent says the connection failed.
        assertEquals(Application.instance.getString(StringRes.STR_DM_CONNECTION_FAILED), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCheckAsksTheServerAndTheScreensShowItsAnswer() throws Exception {
        // These lists are thread-safe because the server's handler runs on its own thread while
        // the test thread reads them.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Each request consumes one answer, in order. The first answer holds an update, and the
        // empty second one makes the handler reply 404, so the second check finds nothing. A third
        // request would find the list empty, and remove(0) would throw in the handler.
        List<String> answers = new CopyOnWriteArrayList<>(List.of(
                "<update><version>R410XXU0AYB1</version><size>2097152</size></update>", ""));
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // server URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = answers.remove(0).getBytes(StandardCharsets.UTF_8);
            // A non-empty body is sent with status 200 and its exact length. An empty body gets
            // 404 and length -1, which the JDK HTTP server takes to mean no body.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The agent is pointed at the local server through this property. It is cleared in
        // finally, so later tests run with no server set, as the outside-request test expects.
        System.setProperty("fota.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Intent update = pull();
            assertEquals(XUIDownloadConfirmActivity.class.getName(), update.getComponent().getClassName());
            // setup takes the activity through create, start and resume, so its details view is
            // filled from the intent.
            XUIDownloadConfirmActivity screen = Robolectric.buildActivity(XUIDownloadConfirmActivity.class, update).setup().get();
            String details = screen.detailsView.descriptionText.getText().toString();
            // The size 2097152 bytes is 2 × 1024 × 1024, so the details are expected to show 2.00
            // alongside the version.
            assertTrue(details, details.contains("R410XXU0AYB1") && details.contains("2.00"));

            // The server has nothing for the earbuds the second time.
            assertEquals(XUINoUpdatableVersionActivity.class.getName(), pull().getComponent().getClassName());
            // The first request's path starts with /SM-R410/ and carries an svc query.
            assertTrue(asked.get(0), asked.get(0).startsWith("/SM-R410/") && asked.get(0).contains("?svc="));
        } finally {
            // This runs even when an assertion fails, so no later test reaches this server or sees
            // its address.
            System.clearProperty("fota.server.url");
            server.stop(0);
        }
    }

    @Test
    public void aPendingDownloadArmsItsExpiryAlarmWhichReportsTheExpiry() {
        // Dividing by 1000 and multiplying back drops the milliseconds, because expiryDate keeps
        // whole seconds only. For example, a clock at 5 123 ms gives 5 s + 86 400 s = 86 405 000
        // ms, which survives formatting exactly, so the alarm time can equal it.
        long expiry = (System.currentTimeMillis() / 1000 + 86400) * 1000;
        // Stores a download state with status 200 and an expiry one day ahead.
        setFumo(200, expiryDate(expiry));
        // Connecting with this stored state is what arms the expiry alarm.
        FotaDeviceState.reportEvent(Application.instance, "deviceConnection", "true", null);

        ShadowAlarmManager alarms = shadowOf(Application.instance.getSystemService(AlarmManager.class));
        // Only alarms whose pending intent targets DlExpirationReceiver are matched. Intents
        // without a component are skipped, and orElseThrow fails the test if no such alarm is set.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().stream()
                .filter(a -> a.operation != null && shadowOf(a.operation).getSavedIntent().getComponent() != null
                        && DlExpirationReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().orElseThrow();
        assertEquals(expiry, alarm.triggerAtTime);

        // Fires the alarm by hand, handing the receiver the intent saved in its pending intent.
        new DlExpirationReceiver().onReceive(Application.instance, shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // 241 is 0xF1, the same status the rules test expects when the expiry has already passed
        // at connection.
        assertEquals(241, SupportUtils.getFumoStatus());
        assertEquals("510", SupportUtils.loadFotaInfo().resultCode);
        assertTrue(agentEvents.contains(XuiEventType.XEVENT_DM_CONNECT));
    }

    @Test
    public void autoUpdateCopiesTheDownloadedPackageToTheEarbuds() throws IOException {
        // Auto update must be both supported and set to Wi-Fi or mobile for the event below to
        // send the package. commit writes synchronously, so the event reads the new values.
        Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, 0).edit()
                .putBoolean("TORRITIX_SUPPORT_AUTO_UPDATE", true)
                .putInt(FotaDeviceState.KEY_AUTO_UPDATE, FotaDeviceState.AutoUpdateState.WIFI_OR_MOBILE.ordinal())
                .commit();
        // Status 40 with no expiry date; the test expects the same status after the transfer
        // starts.
        setFumo(40, "");
        // Writes a one-entry package to the path FotaStore.getFilePath(258) gives, which the auto
        // update reads.
        writePackage(new File(FotaStore.getFilePath(258)), "R410XXU0AYA1", 1);

        FotaDeviceState.reportEvent(Application.instance, "executeAutoUpdate", null, null);

        byte[] sent = earbuds.toByteArray();
        // The start frame, the bin name message (0xb1): foreground mode, then the package's version.
        assertEquals((byte) 0xFD, sent[0]);
        assertEquals((byte) 0xB1, sent[3]);
        assertEquals(0, sent[4]);
        // The version is read from offset 5 for 12 bytes, the length of R410XXU0AYA1. It comes
        // from the header that writePackage padded to 20 bytes.
        assertEquals("R410XXU0AYA1", new String(sent, 5, 12, StandardCharsets.UTF_8));
        assertEquals((byte) 0xDD, sent[sent.length - 1]);
        assertEquals(40, SupportUtils.getFumoStatus());
    }

    @Test
    public void aForegroundRegistrationReadsTheEarbudsIdentityAndEndsWithAPull() throws Throwable {
        // Init state 0 leaves the earbuds unregistered, so the register job has to read their
        // identity first.
        util.AgeUtils.setDeviceInitState(0);
        // The earbuds' answer to the serial number request: the left and the right serial number.
        CoreServiceJobsTest.connect(earbuds).onFrameReceived(CoreServiceJobsTest.frame(41,
                'R', '4', 'L', '1', 0, 'R', '4', 'R', '2', 0));
        // Lets the work posted to the main thread by the incoming frame run before the register
        // job starts.
        shadowOf(Looper.getMainLooper()).idle();
        CoreServiceJobsTest.startWorkManager();
        FotaRegisterJobIntentService service = Robolectric.setupService(FotaRegisterJobIntentService.class);

        // A job service's work runs off the main thread; the init work it schedules runs on
        // WorkManager's threads.
        Executors.newSingleThreadExecutor().submit(() -> {
            // Submitted as a Callable, so get() waits for the work to finish and any exception
            // from it fails the test, wrapped in an ExecutionException.
            service.onHandleWork(new Intent().putExtra("registerType", TriggerSource.FOREGROUND));
            return null;
        }).get();
        // Polls for up to 30 s (30_000_000_000 ns), idling the main looper about every 10 ms,
        // until the update job is queued. On timeout the assertions below fail instead of the test
        // hanging.
        for (long end = System.nanoTime() + 30_000_000_000L; pendingJob(PackageHash.INSTANCE.hashPlusOne) == null && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(2, util.AgeUtils.getRegisterStatus());
        // The device id is TWID: followed by the right earbud's serial number R4R2 from the frame,
        // not the left earbud's R4L1.
        assertEquals("TWID:R4R2", Application.instance.deviceInfo.deviceId);
        assertEquals(FotaUpdateJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());
    }

    @Test
    public void aRegistrationOnTheEarbudsConnectingAlsoEndsWithAPull() throws Throwable {
        // Uses the same unregistered earbuds and the same serial number answer as the foreground
        // test; only the trigger source differs.
        util.AgeUtils.setDeviceInitState(0);
        CoreServiceJobsTest.connect(earbuds).onFrameReceived(CoreServiceJobsTest.frame(41,
                'R', '4', 'L', '1', 0, 'R', '4', 'R', '2', 0));
        shadowOf(Looper.getMainLooper()).idle();
        CoreServiceJobsTest.startWorkManager();
        FotaRegisterJobIntentService service = Robolectric.setupService(FotaRegisterJobIntentService.class);

        // As RegisterOnConnect asks it when the earbuds connect unregistered.
        Executors.newSingleThreadExecutor().submit(() -> {
            // With the BACKGROUND trigger source, the registration also ends with the update job
            // queued.
            service.onHandleWork(new Intent().putExtra("registerType", TriggerSource.BACKGROUND));
            return null;
        }).get();
        // The same 30-second wait as in the foreground test, for the same reason.
        for (long end = System.nanoTime() + 30_000_000_000L; pendingJob(PackageHash.INSTANCE.hashPlusOne) == null && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(2, util.AgeUtils.getRegisterStatus());
        assertEquals(FotaUpdateJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());
    }

    @Test
    public void thePollingAlarmQueuesAPollOnceThePollingTimeHasPassed() {
        Intent alarm = new Intent("sec.torritix.action.POLLING_TIME");
        // The next polling time is an hour (3 600 000 ms) ahead, so the alarm must queue nothing
        // yet.
        Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, 0).edit()
                .putLong(FotaDeviceState.KEY_POLLING_NEXT_TIME, System.currentTimeMillis() + 3600000L).commit();
        new PollingReceiver().onReceive(Application.instance, alarm);
        assertEquals(null, pendingJob(PackageHash.INSTANCE.hashPlusOne));

        // The next polling time is one second in the past, so the same alarm now queues the update
        // job.
        Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, 0).edit()
                .putLong(FotaDeviceState.KEY_POLLING_NEXT_TIME, System.currentTimeMillis() - 1000L).commit();
        new PollingReceiver().onReceive(Application.instance, alarm);
        assertEquals(FotaUpdateJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());
    }

    /** A package: magic, version, crc and header length, the 51-byte DFU info, 44-byte bin entries. */
    public static void writePackage(File file, String version, int entries) throws IOException {
        // mkdirs creates the store path's folders when they are missing; its result is not
        // checked.
        file.getParentFile().mkdirs();
        // The size is a 16-byte header, then 51 bytes of DFU info, then 44 bytes per bin entry.
        // One entry gives 16 + 51 + 44 = 111 bytes, and two give 155.
        byte[] bytes = new byte[16 + 51 + 44 * entries];
        int length = bytes.length;
        // The file's total length goes into bytes 12 and 13, low byte first: 155 becomes 0x9B,
        // 0x00. Bytes 0 to 11 stay zero.
        bytes[12] = (byte) length;
        bytes[13] = (byte) (length >> 8);
        // The model string goes at offset 16, where the DFU info begins.
        System.arraycopy("SM-R410".getBytes(StandardCharsets.UTF_8), 0, bytes, 16, 7);
        // The version is padded with zeros, or cut, to 20 bytes and placed at offset 30, inside
        // the DFU info.
        byte[] v = Arrays.copyOf(version.getBytes(StandardCharsets.UTF_8), 20);
        System.arraycopy(v, 0, bytes, 30, 20);
        for (int i = 0; i < entries; i++) {
            // Entries start at 67 = 16 + 51. Entry i gets type i + 1 in its first byte and offset
            // 0x10 × (i + 1) in its third, so the second entry has type 2 and offset 0x20, as the
            // rules test checks.
            int at = 67 + 44 * i;
            bytes[at] = (byte) (i + 1);
            bytes[at + 2] = (byte) (0x10 * (i + 1));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
