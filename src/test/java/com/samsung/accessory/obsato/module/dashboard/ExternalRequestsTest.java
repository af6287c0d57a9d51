/*
 * Drives two requests that arrive from outside the app, under Robolectric, and checks their effect
 * through platform shadows. A dashboard connect request must leave the headset proxy reporting the
 * device connected. The software-update receiver must queue a job only when the request carries a
 * caller extra. The static proxy field is cleared after each test, so a proxy set during one test
 * does not carry into the next.
 */
package com.samsung.accessory.obsato.module.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import androidx.core.app.JobIntentServiceHost;

import app.bluetooth2.BluetoothHeadsetStatic;
import app.bluetooth2.WallpaperColorManager;
import app.elsanor.PianoHelper;
import fota.agent.PackageHash;

/**
 * Requests from the device dashboard: connecting the earbuds (through the headset profile), and
 * a software update check asked for by another app.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalRequestsTest {
    /**
     * Must be a well-formed colon-separated address, because getRemoteDevice throws
     * IllegalArgumentException on a malformed one. The same value sends the request and looks up
     * the device checked afterwards.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    @After
    public void dropProxy() {
        // Static field, so nulling it keeps a headset handed over in one test from being seen by
        // the next.
        WallpaperColorManager.headsetProxy = null;
    }

    @Test
    public void dashboardConnectRequestConnectsTheHeadsetProfile() {
        // The system grants the dashboard's permission, hands over the headset proxy and Bluetooth comes on.
        shadowOf(Application.instance).grantPermissions("com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION");
        // A shadow-backed proxy whose connection state can be read back after the request.
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        // Handed straight to the static listener, as the system would after a profile proxy
        // request, so the request has a headset proxy to act on.
        BluetoothHeadsetStatic.serviceListener.onServiceConnected(BluetoothProfile.HEADSET, headset);
        // Reported as a broadcast carrying STATE_ON, the way the system announces Bluetooth
        // turning on.
        Application.instance.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));

        PianoHelper.sendConnectRequest(ADDRESS);
        // Runs everything the request and the broadcast left queued on the main looper, so the
        // assertion sees their effect.
        shadowOf(Looper.getMainLooper()).idle();

        // Read from the same shadow proxy, for the device built from ADDRESS.
        assertEquals(BluetoothProfile.STATE_CONNECTED,
                headset.getConnectionState(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)));
    }

    @Test
    public void softwareUpdateRequestWithACallerQueuesAnUpdateCheck() {
        // Called first so enqueue state left by earlier tests does not carry into this one.
        JobIntentServiceHost.forgetEnqueuers();
        util.AgeUtils.setDeviceInitState(1);
        JobScheduler jobs = Application.instance.getSystemService(JobScheduler.class);
        // The action is built from the app's own package name, so it matches whichever package the
        // test build runs as.
        Intent request = new Intent("wearable.SOFTWARE_UPDATE_" + Application.instance.getPackageName());

        // First delivery carries no caller extra, and no job may be pending under the id
        // PackageHash.INSTANCE.hashPlusOne.
        new ExternalFotaRequestReceiver().onReceive(Application.instance, request);
        assertNull(jobs.getPendingJob(PackageHash.INSTANCE.hashPlusOne));

        // putExtra changes the same Intent, so this second delivery is the first request plus a
        // caller.
        new ExternalFotaRequestReceiver().onReceive(Application.instance, request.putExtra("caller", "settings"));
        // The pending job's service component must name FotaUpdateJobIntentService.
        assertEquals(FotaUpdateJobIntentService.class.getName(), jobs.getPendingJob(PackageHash.INSTANCE.hashPlusOne).getService().getClassName());
    }
}
