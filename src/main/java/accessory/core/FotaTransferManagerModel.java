/*
 * Drives the copy of a firmware package to the earbuds as a chain of request and answer messages
 * sent through the core service. The constructor registers a message listener with the core
 * service and a broadcast receiver, and onAnswer turns each earbud answer into the next outgoing
 * message, moving fotaState from 0 up to 3. An error from the earbuds or a missing answer goes
 * through handleErrorOta, which maps the code to a FotaErrorCode status, and then through
 * initFotaStatus, which cancels the response timer, resets the wait timer and returns fotaState to
 * 0. The response timeout task also ends in initFotaStatus.
 */
package accessory.core;

import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import app.fota.FotaStateManager;
import app.galteto.message.SppMessage;
import app.receiver.ActionReceiver;
import kotlin.jvm.internal.Intrinsics;
import earbud.info.ModelInfo;
import fota.FotaErrorCode;
import fota.FotaSettings;
import compat.PreviewFlags;
import logging.AppLog;
import ota.BinaryFile;
import ota.DataProgressMsg;
import ota.DataStartMsg;
import ota.DataTransMsg;
import ota.ParaNegotiationMsg;
import ota.SimpleMsg;
import piano.WaitTimer;

import java.util.Timer;
import java.util.TimerTask;

public final class FotaTransferManagerModel implements WidgetShape {
    /**
     * Package being sent; its fragments list is refilled on every data request, so it must be set
     * before the first 0xc0 answer arrives.
     */
    public BinaryFile transferChannel;
    public final CoreService2 coreService;
    public final ActionReceiver stateListener;
    public final MessageTask coreServiceListener;
    /**
     * 0 when idle, 1 after the bin name's answer, 2 after the parameters, 3 while data requests
     * are served.
     */
    public int fotaState;
    public boolean enabled;
    /**
     * Last progress value taken from a 0xb4 answer.
     */
    public int pendingCount;
    public int responseTimeoutMs = 650;
    /** The most bytes one 0xc0 frame carries, as the earbuds negotiated it (0xb2). */
    public int unitSize;
    /**
     * Pending response timeout, or null when none is armed.
     */
    public TimerTask responseTimeoutTask;
    public final Timer timer = new Timer();
    public final WaitTimer transferHandler;

    public FotaTransferManagerModel(CoreService2 mCoreService) {
        Intrinsics.checkNotNullParameter(mCoreService, "mCoreService");
        this.coreService = mCoreService;
        this.enabled = true;
        MessageHandler handler = new MessageHandler(this, Looper.getMainLooper(), 3);
        stateListener = new ActionReceiver(15, this);
        coreServiceListener = new MessageTask(0, this);
        mCoreService.addMessageListener(coreServiceListener);
        transferHandler = new WaitTimer(handler);
        transferHandler.reset();
        Application application = Application.instance;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA");
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        PreviewFlags.registerReceiver(application, stateListener, intentFilter, null, 4);
    }

    /**
     * Called on the error paths of onAnswer and by the response timeout task, so a new transfer
     * starts from state 0 with no timer left running.
     */
    public final void initFotaStatus() {
        AppLog.log("Piano_FotaTransferManagerModel", "initFOTAStatus()");
        TimerTask timerTask = this.responseTimeoutTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.responseTimeoutTask = null;
            Log.i("Piano_FotaTransferManagerModel", "killFOTAResponseWaitingTimer");
        }
        WaitTimer handler = this.transferHandler;
        if (handler != null) {
            handler.reset();
        }
        status.AppLog.setFotaRunning(false);
        this.fotaState = 0;
    }

    /**
     * The earbuds' answers in the copy of the package, each given the app's next message: the bin
     * name's answer (0xb1) the parameters' request (0xb2), the parameters (the unit size) the data
     * start (0xb3), each data request (0xc0) the package's bytes at the offset asked for in
     * fragments of at most the unit size, the first with the block's header and CRC. The progress
     * (0xb4) is kept for FotaManager.getProgress, an error (0xb5) ends the transfer, and so does
     * the bin name's timer (no message) running out.
     */
    public final void onAnswer(int id, SppMessage message) {
        BinaryFile file = this.transferChannel;
        if (message == null) {
            handleErrorOta(7);
            initFotaStatus();
            return;
        }
        switch (id) {
            case -79:
                // Stops the wait timer's entry for the bin name before the transfer moves on.
                transferHandler.removeMessage(-79);
                fotaState = 1;
                coreService.sendMessage(new ParaNegotiationMsg());
                return;
            case -78:
                // Kept here because every later 0xc0 request is split by it.
                unitSize = ((ParaNegotiationMsg) message).mUnitSize;
                fotaState = 2;
                coreService.sendMessage(new DataStartMsg(file));
                return;
            case -64:
                DataTransMsg request = (DataTransMsg) message;
                fotaState = 3;
                // Fragments needed for the requested bytes plus the 14-byte header carried by the
                // first fragment, rounded up: reqSize 200 with unitSize 100 gives (200 + 14 + 99)
                // / 100 = 3.
                int count = (request.mReqSize + 14 + unitSize - 1) / unitSize;
                file.fragments.clear();
                // The first fragment spends 14 of its bytes on the header, so only size - 14 of
                // the package advances offset and left. With reqSize 200 and unitSize 100 the
                // sizes are 100, 100 and 14, at offsets mBinOffset, mBinOffset + 86 and mBinOffset
                // + 186.
                for (int index = 0, offset = request.mBinOffset, left = request.mReqSize; left > 0; index++) {
                    int size = Math.min(unitSize, left + (index == 0 ? 14 : 0));
                    file.fragments.add(new DataTransMsg(file, index == 0, request.mBinType, index, request.mReqSize, offset, size, count, request.mPsnReq));
                    offset += index == 0 ? size - 14 : size;
                    left -= index == 0 ? size - 14 : size;
                }
                // All fragments of this request are sent in index order within this one call.
                for (Object fragment : file.fragments) {
                    coreService.sendMessage((SppMessage) fragment);
                }
                return;
            case -76:
                pendingCount = ((DataProgressMsg) message).mProgress;
                return;
            case -75:
                // The earbuds' own error code picks the status that is reported.
                handleErrorOta(((SimpleMsg) message).errCode);
                initFotaStatus();
                return;
            default:
                return;
        }
    }

    /**
     * Copies the name, number, serial, firmware version and region from the connected device's
     * ModelInfo.
     */
    public static FotaTransferInfo createTransferInfo() {
        ModelInfo it = Application.coreService.modelInfo;
        return new FotaTransferInfo(it.modelName, it.modelNumber, it.serialNumber, it.firmwareVersion, it.region);
    }

    /**
     * Maps a transfer error code to a FotaErrorCode status: for example, 2 and 6 become
     * ERROR_FILE_TRANSFER, 7 (used for a missing answer) becomes ERROR_TIME_OUT, 9 and 11 become
     * ERROR_CONNECTION_LOST, and any unlisted code becomes ERROR_UNKNOWN. Each branch first
     * requires a FotaStateManager instance and throws NullPointerException when there is none.
     */
    public static void handleErrorOta(int errorCode) {
        Log.e("Piano_FotaTransferManagerModel", "handleErrorOTA() : " + errorCode);
        switch (errorCode) {
            case 2:
            case 6:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_FILE_TRANSFER);
                return;
            case 3:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_CONSUMER_RESULT);
                return;
            case 4:
            case 5:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_COMMAND);
                return;
            case 7:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_TIME_OUT);
                return;
            case 8:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_LOW_MEMORY);
                return;
            case 9:
            case 11:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_CONNECTION_LOST);
                return;
            case 10:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_CONSUMER_MODIFIED);
                return;
            case 12:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_CONSUMER_MDM_BLOCKED);
                return;
            case 13:
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_FILE_TRANSFER_ACCESSORY_UNCOUPLED);
                return;
            default:
                AppLog.log("Piano_FotaTransferManagerModel", "Fota_ErrorCode : else error");
                Intrinsics.checkNotNull(FotaStateManager.instance.get());
                FotaStateManager.setStatus(FotaErrorCode.ERROR_UNKNOWN);
                return;
        }
    }
}
