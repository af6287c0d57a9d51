/*
 * Debug screen for pulling logs from the connected device. A receiver listens for the core
 * service's log session, coredump, trace and disconnect broadcasts, and a start button is wired
 * through ClickListener with selector 8. onDestroy stops any extraction while the device is still
 * connected, unregisters the receiver, and sets the DeviceLogManager extraction state back to 0
 * before the activity is torn down.
 */
package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import com.samsung.accessory.obsato.Application;

import app.receiver.ActionReceiver;
import common.ClickListener;

import accessory.core.DeviceLogManager;

import compat.PreviewFlags;

import app.resources2.ViewIds;
import app.resources2.Layout2;

import app.setup.base.ConnectionActivity;

import intents.IntentFilterUtil;

import logging.AppLog;

public class VerificationDumpLogActivity extends ConnectionActivity {
    public AppCompatButton startButton;
    /**
     * Starts as "no data" until something sets it.
     */
    public String dumpLogText = "no data";
    /**
     * One instance is shared by the registration in onCreate and the unregistration in onDestroy.
     */
    public final ActionReceiver dumpLogReceiver = new ActionReceiver(18, this);

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(Layout2.activity_verification_dump_log);
        this.setSupportActionBar(this.findViewById(ViewIds.toolbar));
        this.getSupportActionBar().setTitle("Device Dump Log");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE");
        // IntentFilterUtil adds several actions in one call; together with the direct addAction
        // calls, the filter holds eleven actions, counting the repeated ACTION_DEVICE_DISCONNECTED
        // only once.
        IntentFilterUtil.addActions(filter,
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA",
                "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START");
        IntentFilterUtil.addActions(filter, "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA",
                "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        // The background-FOTA disconnect is also caught, so the screen sees that kind of
        // disconnect as well as the plain one.
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        PreviewFlags.registerReceiver(this, this.dumpLogReceiver, filter, null, 4);
        startButton = this.findViewById(ViewIds.button_start);
        this.startButton.setOnClickListener(new ClickListener(8, this));
    }

    @Override
    public final void onDestroy() {
        AppLog.log("Piano_VerificationDumpLogActivity", "dump onDestroy()");
        // stopLogExtraction is called only while the core service reports a connection.
        if(Application.coreService.isConnected()) {
            Application.coreService.getDeviceLogManager().stopLogExtraction();
        }

        // The receiver is removed before the state reset, so no log broadcast can arrive while the
        // manager is being changed.
        this.unregisterReceiver(this.dumpLogReceiver);

        // The manager is fetched again without checking the connection, so the reset below runs
        // whether or not a device is connected.
        DeviceLogManager deviceLogManager = Application.coreService.getDeviceLogManager();
        AppLog.log("Piano_DeviceLogMgr", "setDeviceLogExtractionState : 0");
        // The field is written directly, and the log line above stands in for a setter call,
        // recording the new value 0.
        deviceLogManager.extractionState = 0;

        super.onDestroy();
    }
}
