/*
 * Runs one of two background jobs, chosen by the constructor used: connecting the core service to
 * a Bluetooth device over an RFCOMM socket, or acting on a FOTA broadcast for a FotaManager. The
 * connect job sets the core service's state to 1 before opening the socket and to 2 once its
 * streams are open, then starts a ReaderThread; any failure disconnects. The FOTA job stores the
 * last version check time or the update badge, mirrors the badge into the dashboard record, and
 * may ask the earbuds for a new version when background auto FOTA applies.
 */
package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.service.FotaManager;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import app.fota.FotaState;
import app.galteto.message.SppMessage;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.selloff.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.widget.WidgetLogger;
import app.dashboard.DeviceRecord;
import app.elsanor.PianoHelper;
import piano.AddressUtil;
import piano.WorkerTask;
import logging.AppLog;
import debug.DebugLog;
import hashing.HashUtils;
import fota.FotaDeviceState;

import java.util.ArrayList;

public final class FotaWorkerTask extends WorkerTask {
    // 0: handles a FOTA intent for a FotaManager, 1: connects a Bluetooth device
    public final int mode;
    /**
     * CoreService in mode 1 and FotaManager in mode 0; data holds the matching BluetoothDevice or
     * Intent.
     */
    public final Object owner;
    public final Parcelable data;

    public FotaWorkerTask(CoreService coreService, BluetoothDevice device) {
        mode = 1;
        this.owner = coreService;
        this.data = device;
    }

    public FotaWorkerTask(Intent intent, FotaManager manager) {
        mode = 0;
        Intrinsics.checkNotNullParameter(intent, "$intent");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        this.data = intent;
        this.owner = manager;
    }

    @Override
    public final void execute() {
        String tag = "Piano_WorkerTask";
        int connecting = 0;
        if (mode != 0) {
            BluetoothDevice device = (BluetoothDevice) data;
            AppLog.log(tag, "connect() : " + AddressUtil.formatAddress(device.getAddress()));
            CoreService coreService = (CoreService) this.owner;
            // States 1 and 2 are the ones this method sets while connecting and after the streams
            // open.
            if (coreService.state == 1 || coreService.state == 2) {
                connecting = 1;
            }
            if (connecting != 0) {
                BluetoothDevice currentDevice = coreService.device;
                // A second connect to the same device is ignored, while a different device drops
                // the current link first.
                if (device.equals(currentDevice)) {
                    Log.w(tag, "connect() : Already connecting");
                    return;
                }
                Log.e(tag, "connect() : Force disconnect");
                CoreService.disconnect(coreService);
            }
            try {
                coreService.device = device;
                // State 1 is set before the socket is created, so another connect() for this
                // device made during the attempt is refused above.
                coreService.setState(1);
                AppLog.log(tag, "connect() : connectSocket()");
                coreService.socket = coreService.device.createInsecureRfcommSocketToServiceRecord(CoreService.SPP_UUID);
                AppLog.log(tag, "connect() : createInsecureRfcommSocketToServiceRecord()_end");
                if (coreService.socket != null) {
                    new SocketConnector(coreService.socket).connect();
                    AppLog.log(tag, "connect() : connectSocket()_end");
                    coreService.inputStream = coreService.socket.getInputStream();
                    coreService.outputStream = coreService.socket.getOutputStream();
                    // State 2 is set only after both streams are assigned.
                    coreService.setState(2);
                    new ReaderThread(coreService).start();
                    AppLog.log(tag, "connect() : done");
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Log.e(tag, "connect() : Exception : " + throwable);
                CoreService.disconnect(coreService);
            }
        } else {
            Intent intent = (Intent) this.data;
            String utilTag = "Piano_FotaUtil";
            if (FotaManager.FOTA_CHECKED_DATE_UPDATE.equals(intent.getAction())) {
                AppLog.log(tag, "FOTA_CHECKED_DATE_UPDATE");
                // A missing extra is stored as -1.
                long longExtra = intent.getLongExtra("time", -1);
                AppLog.log(tag, "FOTA_CHECKED_DATE_UPDATE : time :" + longExtra);
                AppLog.log(utilTag, "setLastSWVersionCheckTime(): " + longExtra);
                // Saved under the current device's address.
                AppUtils.putPreference("preference_device_sw_version.last_version_check_time", longExtra, DeviceUtils.getDeviceAddress(), false);
            } else if (FotaManager.UPDATE_IN_PROGRESS.equals(intent.getAction())) {
                // UPDATE_IN_PROGRESS and LAST_UPDATE_INFO are only logged.
                AppLog.log(tag, "UPDATE_IN_PROGRESS");
            } else if (FotaManager.FOTA_BADGECOUNT.equals(intent.getAction())) {
                AppLog.log(tag, "FOTA_BADGECOUNT");
                int intExtra = intent.getIntExtra("badge_count", -1);
                DebugLog.logValue("FOTA_BADGECOUNT : badge_count : ", intExtra, tag);
                // Only a badge of exactly 1 counts as an update; -1 for a missing extra and any
                // other value count as no update.
                boolean checkUpdate = intExtra == 1;
                AppLog.log(utilTag, "setCheckFotaUpdate(): " + checkUpdate);
                AppUtils.putPreference("preference_check_fota_update", checkUpdate, DeviceUtils.getDeviceAddress(), false);
                DeviceUtils.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE"));
                if (!DeviceUtils.isAppNameUsed()) {
                    FotaManager fotaManager = (FotaManager) this.owner;
                    Context context = fotaManager.mContext;
                    String deviceId = DeviceUtils.getDeviceAddress();
                    int i2 = intExtra == 1 ? 1 : 0;
                    Log.i("Piano_DashboardHelper", "updateFotaAvailableByDeviceId() : deviceId = " + AddressUtil.formatAddress(deviceId));
                    ArrayList records = PianoHelper.getDevicesById(context, deviceId);
                    // Only the first record for the device is compared, and it is written only
                    // when its flag differs: stored 0 with badge 1 writes 1.
                    if (!records.isEmpty()) {
                        ContentValues contentValues = new ContentValues();
                        DeviceRecord deviceRecord = (DeviceRecord) records.get(0);
                        if (deviceRecord.fotaUpdateAvailable != i2) {
                            contentValues.put("fota_update_available", Integer.valueOf(i2));
                            Log.i("Piano_DashboardHelper", "updateFotaAvailableByDeviceId() " + deviceRecord.fotaUpdateAvailable + " -> " + i2);
                            PianoHelper.updateDevice(context, deviceId, contentValues, "updateFotaAvailableByDeviceId()");
                        } else {
                            Log.i("Piano_DashboardHelper", "() : state is not changed");
                        }
                    }
                }
                // A background request also needs the feature, accepted terms and no FOTA already
                // running.
                if (FeatureChecker.isSupported(AudioFeature.BACKGROUND_AUTO_FOTA) && TermsAndConditionsActivity.isAccepted() && !FotaState.isRunning) {
                    int autoStatus = FotaDeviceState.getAutoStatus();
                    // An update is requested only when autoStatus is not 1 and the badge is 1:
                    // autoStatus 0 with badge 1 gives true, and autoStatus 1 with badge 1 gives
                    // false.
                    boolean needBackgroundFota = autoStatus != 1 && intExtra == 1;
                    StringBuilder message = new StringBuilder().append("send FOTA_BACKGROUND_NEED : autoStatus(");
                    AppLog.log(tag, message.append(HashUtils.toStatusName(autoStatus)).append(")_badge(").append(intExtra).append(")_").append(needBackgroundFota).toString());
                    WidgetLogger.write(7, "FOTA_BACKGROUND_NEED : autoStatus(" + HashUtils.toStatusName(autoStatus) + ")_badge(" + intExtra + ")_" + needBackgroundFota);
                    if (needBackgroundFota) {
                        ((FotaTransferManagerModel) ((FotaManager) this.owner).mFotaTransferManager).getClass();
                        AppLog.log("Piano_FotaTransferManagerModel", "sendMsgNewVersionRequest");
                        // The byte -65 (0xbf) message, logged as a new-version request.
                        Application.coreService.sendMessage(new SppMessage((byte) -65, false));
                    }
                }
            } else if (FotaManager.LAST_UPDATE_INFO.equals(intent.getAction())) {
                AppLog.log(tag, "LAST_UPDATE_INFO");
            }
        }
    }
}
