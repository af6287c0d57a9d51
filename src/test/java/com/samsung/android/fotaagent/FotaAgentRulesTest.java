/*
 * Checks the rules the update agent's jobs follow: which events and requests queue the update job
 * or the register job, when a download expiry is reported, when its alarm is armed or cancelled,
 * and how a package header is read and a missing package reported. It reuses FotaAgentJobsTest's
 * static helpers and the same setup, with registered earbuds whose output goes to an in-memory
 * stream. The error listener that one test sets is cleared after every test.
 */
package com.samsung.android.fotaagent;

import static com.samsung.android.fotaagent.FotaAgentJobsTest.expiryDate;
import static com.samsung.android.fotaagent.FotaAgentJobsTest.pendingJob;
import static com.samsung.android.fotaagent.FotaAgentJobsTest.setFumo;
import static com.samsung.android.fotaagent.FotaAgentJobsTest.writePackage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.fotaagent.dlexpiration.DlExpirationReceiver;
import com.samsung.android.torritix.externalevent.ExternalEventReceiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import accessory.core.FotaTransferManagerModel;
import androidx.core.app.JobIntentServiceHost;
import app.fota.FotaConnectionController;
import app.fota.expiration.DlExpirationAlarm;
import app.support.SupportUtils;
import com.samsung.accessory.obsato.core.service.FotaManager;
import fota.FotaDeviceState;
import fota.FotaErrorCode;
import fota.TorriTixApplication;
import fota.agent.PackageHash;
import fotastate.FotaErrorHandler;
import ota.BinaryFile;

/** The rules the update agent's jobs rest on: which requests start what, and what stops them. */
@RunWith(RobolectricTestRunner.class)
public class FotaAgentRulesTest {
    /**
     * This is the expiry alarm's intent action. expiryAlarmSet looks for it among the alarms, and
     * two tests send it straight to the receiver.
     */
    private static final String EXPIRY_ACTION = "com.samsung.android.torritix.action.DL_EXPIRATION_DATE";
    private final ByteArrayOutputStream earbuds = new ByteArrayOutputStream();

    @Before
    public void registeredEarbudsOnTheLink() {
        // Static state outlives a single test, so the enqueuers, the alarm flag and the
        // registration state are reset before each test.
        JobIntentServiceHost.forgetEnqueuers();
        DlExpirationAlarm.dlExpirationSet.set(false);
        util.AgeUtils.setDeviceInitState(1);
        Application.coreService.sppConnectionManager.outputStream = earbuds;
        Application.coreService.sppConnectionManager.state = 2;
    }

    @After
    public void clearListener() {
        // The error handler is a shared instance, so a listener left in place would receive errors
        // raised in later tests.
        FotaErrorHandler.instance.setErrorListener(null);
    }

    /**
     * Returns true while any scheduled alarm's pending intent carries the expiry action. The
     * disconnect test expects cancelling to remove the alarm from this list.
     */
    private static boolean expiryAlarmSet() {
        ShadowAlarmManager alarms = shadowOf(Application.instance.getSystemService(AlarmManager.class));
        return alarms.getScheduledAlarms().stream().anyMatch(a -> a.operation != null
                && EXPIRY_ACTION.equals(shadowOf(a.operation).getSavedIntent().getAction()));
    }

    @Test
    public void unknownEventsAndRequestsWithoutACallerStartNothing() {
        // An unknown event name returns null. Both the software update action without a caller and
        // another action that has a caller must leave both job ids empty.
        assertNull(FotaDeviceState.reportEvent(Application.instance, "noSuchEvent", null, null));
        new ExternalEventReceiver().onReceive(Application.instance, new Intent(ExternalEventReceiver.SOFTWARE_UPDATE_ACTION));
        new ExternalEventReceiver().onReceive(Application.instance, new Intent("wearable.SOFTWARE_UPDATE_other.app").putExtra("caller", "x"));
        assertNull(pendingJob(PackageHash.INSTANCE.hashPlusOne));
        assertNull(pendingJob(PackageHash.INSTANCE.hashPlusTwo));
    }

    @Test
    public void aUserRequestPullsForRegisteredEarbudsAndRegistersOthersInTheForeground() {
        // With registered earbuds, a user request queues only the update job.
        FotaDeviceState.requestSoftwareUpdate(Application.instance);
        assertEquals(FotaUpdateJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());
        assertNull(pendingJob(PackageHash.INSTANCE.hashPlusTwo));

        // Cancels all jobs so that the second request's jobs are judged on their own.
        Application.instance.getSystemService(JobScheduler.class).cancelAll();
        // With unregistered earbuds, the same request queues only the register job.
        util.AgeUtils.setDeviceInitState(0);
        FotaDeviceState.requestSoftwareUpdate(Application.instance);
        assertNull(pendingJob(PackageHash.INSTANCE.hashPlusOne));
        assertEquals(FotaRegisterJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusTwo).getService().getClassName());
    }

    @Test
    public void aChangeOfEarbudsRegistersTheNewOnesInsteadOfPulling() {
        // While the device-changing flag is set, an outside request queues the register job
        // instead of the pull and clears the flag.
        Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, 0).edit()
                .putBoolean(FotaDeviceState.KEY_DEVICE_CHANGING, true).commit();
        new ExternalEventReceiver().onReceive(Application.instance,
                new Intent(ExternalEventReceiver.SOFTWARE_UPDATE_ACTION).putExtra("caller", "settings"));

        assertNull(pendingJob(PackageHash.INSTANCE.hashPlusOne));
        assertEquals(FotaRegisterJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusTwo).getService().getClassName());
        assertFalse(FotaDeviceState.isDeviceChanging());
    }

    @Test
    public void anExpiredDownloadIsReportedOnceAndStopsTheStartup() {
        setFumo(200, expiryDate(System.currentTimeMillis() - 60_000));
        // Connecting with an expiry already passed reports it at once: no alarm is armed and no
        // update job is queued.
        FotaDeviceState.reportEvent(Application.instance, "deviceConnection", "true", null);

        assertEquals(0xF1, SupportUtils.getFumoStatus());
        assertEquals("510", SupportUtils.loadFotaInfo().resultCode);
        assertFalse(expiryAlarmSet());
        assertNull(pendingJob(PackageHash.INSTANCE.hashPlusOne));

        // With the result code reset to 0, a second expiry for the same download must not write
        // 510 again, which shows the expiry is reported only once.
        SupportUtils.setResultCode("0");
        new DlExpirationReceiver().onReceive(Application.instance, new Intent(EXPIRY_ACTION));
        assertEquals("0", SupportUtils.loadFotaInfo().resultCode);
    }

    @Test
    public void anUnregisteredDeviceIgnoresTheExpiry() {
        // For unregistered earbuds, the expiry receiver leaves the status at 200 and the alarm
        // flag unset.
        util.AgeUtils.setDeviceInitState(0);
        setFumo(200, "");
        new DlExpirationReceiver().onReceive(Application.instance, new Intent(EXPIRY_ACTION));
        assertEquals(200, SupportUtils.getFumoStatus());
        assertFalse(DlExpirationAlarm.dlExpirationSet.get());
    }

    @Test
    public void theEarbudsGoingAwayStopsTheAgentAndItsExpiryAlarm() {
        // Sets up a download expiring in a day (86 400 000 ms), with its alarm armed and the agent
        // marked connected.
        setFumo(200, expiryDate(System.currentTimeMillis() + 86_400_000));
        DlExpirationAlarm.setDlExpirationAlarm();
        FotaConnectionController.connected = true;
        assertTrue(expiryAlarmSet());

        FotaDeviceState.reportEvent(Application.instance, "deviceConnection", "false", null);

        assertFalse(FotaConnectionController.connected);
        assertFalse(expiryAlarmSet());
        // The update job is queued even though the earbuds went away.
        assertEquals(FotaUpdateJobIntentService.class.getName(), pendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());
    }

    @Test
    public void thePackageHeaderGivesItsEntriesAndAMissingPackageIsATransferError() throws IOException {
        // startFota is called directly on the manager, without any job.
        FotaManager manager = TorriTixApplication.instance.fotaManager;
        File file = new File(Application.instance.getCacheDir(), "two.bin");
        writePackage(file, "R410XXU0AYA1", 2);
        manager.startFota(file.getPath());
        // The header is parsed into the transfer channel's bin list: two entries, the second with
        // the type 2 and offset 0x20 that writePackage laid out.
        BinaryFile binary = ((FotaTransferManagerModel) manager.mFotaTransferManager).transferChannel;
        assertEquals(2, binary.binInfos.size());
        assertEquals(2, binary.binInfos.get(1).type);
        assertEquals(0x20, binary.binInfos.get(1).offset);

        List<FotaErrorCode> told = new ArrayList<>();
        FotaErrorHandler.instance.setErrorListener(told::add);
        // Clears the stream so the check below sees only what the failed start writes.
        earbuds.reset();
        // For a path with no file, the handler is told of exactly one file transfer error and
        // nothing is sent to the earbuds.
        manager.startFota(new File(Application.instance.getCacheDir(), "none.bin").getPath());
        assertEquals(List.of(FotaErrorCode.ERROR_FILE_TRANSFER), told);
        assertEquals(0, earbuds.size());
    }
}
