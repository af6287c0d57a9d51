package com.samsung.accessory.obsato.module.aboutgalaxywearable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.resources2.ViewIds;
import logging.AppLog;

/**
 * Shows the state of the earbuds' log dump on the verification screen
 * (app.receiver.ActionReceiver's kind 18).
 */
public final class DumpLogReceiver extends BroadcastReceiver {
    public final VerificationDumpLogActivity target;

    public DumpLogReceiver(VerificationDumpLogActivity target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppLog.log("Piano_VerificationDumpLogActivity", "onReceive() : " + intent.getAction());
        String action = intent.getAction();
        VerificationDumpLogActivity verificationDumpLogActivity = (VerificationDumpLogActivity) this.target;
        switch (action) {
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE":
                // Each log event replaces the text. Only session close re-enables the
                // start button, and a disconnect clears the text to empty.
                verificationDumpLogActivity.dumpLogText = "close session";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                verificationDumpLogActivity.startButton.setAlpha(1.0F);
                verificationDumpLogActivity.startButton.setEnabled(true);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA":
                verificationDumpLogActivity.dumpLogText = "trace data";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE":
                verificationDumpLogActivity.dumpLogText = "coredump data size";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA":
                verificationDumpLogActivity.dumpLogText = "core dump data";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                verificationDumpLogActivity.dumpLogText = "";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE":
                verificationDumpLogActivity.dumpLogText = "coredump complete";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN":
                verificationDumpLogActivity.dumpLogText = "open session";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE":
                verificationDumpLogActivity.dumpLogText = "trace complete";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START":
                verificationDumpLogActivity.dumpLogText = "trace start";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH":
                verificationDumpLogActivity.dumpLogText = "role switch";
                ((TextView) verificationDumpLogActivity.findViewById(ViewIds.layout_device_info_data)).setText(verificationDumpLogActivity.dumpLogText);
                break;
            default:
                break;
        }
    }
}
