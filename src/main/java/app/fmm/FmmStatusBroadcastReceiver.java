package app.fmm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Handler;

import accessory.core.CoreService2;
import app.elsanor.PianoHelper;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.obsato.Application;
import common.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;

/**
 * Reports the earbuds' status, connection and ring changes to Find My Mobile for a
 * FmmDeviceStatusReceiver (app.receiver.ActionReceiver's kind 11).
 */
public final class FmmStatusBroadcastReceiver extends BroadcastReceiver {
    public final FmmDeviceStatusReceiver target;

    public FmmStatusBroadcastReceiver(FmmDeviceStatusReceiver target) {
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Fmm support is read from the fmm package's meta data on every broadcast. A
        // missing package, missing meta data or a NullPointerException all count as
        // unsupported. When offline finding is off or fmm is unsupported, control falls
        // through to the "Not supported fmm" log.
        if (PianoHelper.isOfflineFindingEnabled()) {
            PackageManager packageManager = Application.instance.getPackageManager();
            boolean isFmmSupport;
            try {
                BaseBundle metaData = packageManager.getApplicationInfo("com.samsung.android.fmm", 128).metaData;
                if (metaData != null) {
                    isFmmSupport = metaData.getBoolean("com.samsung.android.fmm.supportFME");
                } else {
                    isFmmSupport = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                isFmmSupport = false;
            } catch (NullPointerException e) {
                e.printStackTrace();
                isFmmSupport = false;
            }
            LogUtil.logValue("isFmmSupport() : ", isFmmSupport, "Piano_FmmUtils");
            if (isFmmSupport) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED": {
                            CoreService2 coreService = Application.coreService;
                            // Fmm state changes are reported only after extended status is
                            // ready. The READY case below seeds lastFmmState, so the first
                            // status update after it reports only a real change.
                            if (coreService.extendedStatusReady) {
                                FmmDeviceStatusReceiver controller = (FmmDeviceStatusReceiver) this.target;
                                boolean latest = coreService.deviceStatus.fmmState;
                                if (controller.lastFmmState != latest) {
                                    controller.lastFmmState = latest;
                                    // new Handler() binds to the calling thread's looper
                                    // and throws on a thread without one. Posting defers
                                    // the message until after onReceive returns.
                                    new Handler().post(new FmmOperationTask("STATUS_CHANGE", context));
                                }
                            }
                            return;
                        }
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
                            ((FmmDeviceStatusReceiver) this.target).lastFmmState = Application.coreService.deviceStatus.fmmState;
                            AppLog.log("Piano_FmmDeviceStatusReceiver", "FMM:CONNECTION");
                            new Handler().post(new FmmOperationTask("CONNECTION", context));
                            return;
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED": {
                            String stringExtra = intent.getStringExtra("senderId");
                            // Mute or find updates whose senderId is FmmRequestReceiver's
                            // class name are not reported as ring status.
                            if (stringExtra != null && Intrinsics.areEqual(FmmRequestReceiver.class.getName(), stringExtra)) {
                                AppLog.log("Piano_FmmDeviceStatusReceiver", "This intent from Fmm request. Do not send ring status. senderId : ".concat(stringExtra));
                                return;
                            }
                            new Handler().post(new FmmOperationTask("RINGSTATUS", context));
                            return;
                        }
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_FROM_CONNECT":
                        case "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                            AppLog.log("Piano_FmmDeviceStatusReceiver", "FMM:CONNECTION");
                            new Handler().post(new FmmOperationTask("CONNECTION", context));
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
        }
        AppLog.log("Piano_FmmDeviceStatusReceiver", "Not supported fmm");
    }
}
