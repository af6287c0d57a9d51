package com.samsung.accessory.obsato.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import connection.MainServiceConnection;
import oreocompat.InstantForegroundService;

/**
 * The app's start starts and binds the main service (after a probe start that may be refused);
 * the task monitor the home screen starts ends the app when the wearable manager starts another
 * device's plugin.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    @After
    public void forgetKill() {
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void appStartStartsAndBindsTheMainService() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(Application.instance).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }

        assertEquals(List.of(InstantForegroundService.class.getName(), MainService.class.getName()), started.subList(0, 2));
        assertTrue(shadowOf(Application.instance).getBoundServiceConnections().stream().anyMatch(c -> c instanceof MainServiceConnection));
    }

    @Test
    public void anotherDevicesPluginStartingEndsTheApp() {
        shadowOf(Application.instance).grantPermissions("com.samsung.accessory.obsato.permission.ACCESS_UNIFIED_HOST_MANAGER");
        Robolectric.buildService(RemoveTaskMonitor.class).create().startCommand(0, 1);
        // Without the wearable manager the app is on its own and listens for its own action.
        Intent start = new Intent("com.samsung.accessory.obsato.ACTION_START_DEVICE_PLUGIN");

        Application.instance.sendBroadcast(start.putExtra("package_name", Application.instance.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        Application.instance.sendBroadcast(start.putExtra("package_name", "com.example.watch.plugin"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
