/*
 * Checks when muting the left earbud leads to a ring-status broadcast to the find-my service.
 * Setup installs a fake service package whose metadata flag marks earbud support, makes the test
 * address the current device and sets the link state to 2. Each test then saves the
 * offline-finding flag, mutes either through the app or through the request receiver, and counts
 * the matching broadcasts after draining the main looper.
 */
package app.fmm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.obsato.Application;

import app.findmy.FindMyEarbuds;
import fmm.FmmConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The earbuds' ring and mute changes reported to Find My Mobile by the core service's status
 * receivers, where the find-my service supports the earbuds and offline finding is on.
 */
@RunWith(RobolectricTestRunner.class)
public class FmmStatusTest {
    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";

    @Before
    public void findMyServiceSupportsTheEarbuds() {
        // The support flag is read from the application metadata, so the bundle must sit on the
        // ApplicationInfo that the PackageInfo carries.
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.samsung.android.fmm";
        info.metaData = new Bundle();
        info.metaData.putBoolean("com.samsung.android.fmm.supportFME", true);
        PackageInfo fmm = new PackageInfo();
        fmm.packageName = info.packageName;
        fmm.applicationInfo = info;
        shadowOf(Application.instance.getPackageManager()).installPackage(fmm);
        Application.coreService.setDevice(ADDRESS);
        Application.coreService.sppConnectionManager.state = 2;
    }

    /**
     * Only leftFlag is set before saving; these tests use "Y" to turn reports on and "N" to turn
     * them off.
     */
    private static void offlineFinding(String flag) {
        FmmConfig config = new FmmConfig();
        config.leftFlag = flag;
        config.save();
    }

    /** How many ring status reports went to the find-my service. */
    private static int ringStatusReports() {
        // Draining the main looper first delivers any broadcast still queued there, so the count
        // sees everything the mute produced.
        shadowOf(Looper.getMainLooper()).idle();
        int count = 0;
        for (Intent intent : shadowOf(Application.instance).getBroadcastIntents()) {
            // A broadcast counts only if it has the WD_CHANGED action and its result JSON names
            // the RINGSTATUS operation, so other reports on the same action are ignored.
            if ("com.samsung.android.fmm.WD_CHANGED".equals(intent.getAction())
                    && intent.getStringExtra("result").contains("\"operation\":\"RINGSTATUS\"")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void muteFromTheAppIsReportedToTheService() {
        offlineFinding("Y");

        FindMyEarbuds.muteLeft("FindMyEarbudsActivity", true);

        assertEquals(1, ringStatusReports());
    }

    @Test
    public void muteTheServiceAskedForIsNotReportedBack() {
        offlineFinding("Y");
        // isRinging is static, so the finally block resets it; otherwise the ringing state would
        // carry into later tests even if onReceive throws.
        FindMyEarbuds.isRinging = true;
        try {
            Intent request = new Intent();
            request.putExtra("operation", "MUTE-L");
            request.putExtra("uid", ADDRESS);
            request.putExtra("status", true);
            // The receiver is called directly with a MUTE-L request for the current address, the
            // way the service's request reaches the app.
            new FmmRequestReceiver().onReceive(Application.instance, request);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            FindMyEarbuds.isRinging = false;
        }

        assertEquals(0, ringStatusReports());
    }

    @Test
    public void nothingIsReportedWithOfflineFindingOff() {
        offlineFinding("N");

        FindMyEarbuds.muteLeft("FindMyEarbudsActivity", true);

        assertEquals(0, ringStatusReports());
    }
}
