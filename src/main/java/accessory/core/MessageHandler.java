/*
 * Handler that dispatches messages to one of four targets according to its mode. Mode 0 runs on
 * the main looper and passes an SppMessage to a CoreService's callback listener through a weak
 * reference, so the handler does not keep the service alive. Mode 1 turns timeout codes into
 * messages for CoreService2, and mode 2 drives DeviceLogManager requests and result delivery. Any
 * other mode forwards answers to FotaTransferManagerModel and ends a transfer on code -69. The
 * target's type must match the mode, since each branch casts it without a check.
 */
package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.fota.FotaStateManager;
import app.galteto.message.DebugSkuMessage;
import app.galteto.message.SppMessage;
import app.galteto.message.TimeoutMessage38;
import app.galteto.message.TimeoutMessage41;
import kotlin.jvm.internal.Intrinsics;
import debug.DebugLog;
import common.LogUtil;
import piano.WaitTimer;

import java.lang.ref.WeakReference;

public final class MessageHandler extends Handler {
    // Selects which kind of target this handler serves and how messages are dispatched.
    public final int mode;
    /**
     * Holds a WeakReference in mode 0 and the target itself in other modes; its runtime type must
     * fit the cast in the matching branch.
     */
    public final Object target;

    public MessageHandler(CoreService service) {
        super(Looper.getMainLooper());
        this.mode = 0;
        this.target = new WeakReference(service);
    }

    /**
     * No looper is passed, so the Handler binds to the constructing thread's looper and throws if
     * that thread has none.
     */
    public MessageHandler(CoreService2 service) {
        this.mode = 1;
        this.target = service;
    }

    /**
     * Lets callers pick both looper and mode; passing mode 0 here requires target to be a
     * WeakReference to a CoreService.
     */
    public MessageHandler(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                WeakReference weakReference = (WeakReference) this.target;
                // A cleared reference means the service is gone; the message is then dropped with
                // only a warning.
                CoreService coreService = (CoreService) weakReference.get();
                if (coreService != null) {
                    BluetoothDevice bluetoothDevice = coreService.device;
                    SppMessage sppMessage = (SppMessage) message.obj;
                    // Calling getClass throws NullPointerException when callback is null, before
                    // the listener is reached.
                    coreService.callback.getClass();
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
                    Intrinsics.checkNotNullParameter(sppMessage, "msg");
                    coreService.callback.listener.processMessage(sppMessage);
                    return;
                }
                Log.w("Piano_SppConnectionManager", "CallbackHandler() : ref == null");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(message, "msg");
                // Only the low 8 bits are logged in hex, so what 38 is logged as 26.
                LogUtil.logInfo("TimeOut Message:", Integer.toHexString(message.what & 255), "Piano_CoreService");
                switch (message.what) {
                    // Codes 34, 38 and 41 each become a synthetic message fed through
                    // processMessage as if it had been received; every other code is only logged.
                    case 34:
                        ((CoreService2) this.target).processMessage(new DebugSkuMessage());
                        return;
                    case 35:
                    case 36:
                    case 37:
                    case 39:
                    case 40:
                    default:
                        return;
                    case 38:
                        ((CoreService2) this.target).processMessage(new TimeoutMessage38());
                        return;
                    case 41:
                        ((CoreService2) this.target).processMessage(new TimeoutMessage41());
                        return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(message, "msg");
                LogUtil.verbose("read Message :", Integer.toHexString(message.what & 255), "Piano_DeviceLogMgr");
                switch (message.what) {
                    // 56 and 57 register and unregister listener callbacks, while 55 and 58 both
                    // request log data.
                    case 56:
                        DeviceLogManager.handleOpCbRegisterListener((DeviceLogManager) this.target);
                        return;
                    case 57:
                        DeviceLogManager.handleOpCbUnregisterListener((DeviceLogManager) this.target);
                        return;
                    case 58:
                    case 55:
                        ((DeviceLogManager) this.target).requestLogData();
                        return;
                    // 59 ends a request: a pending result is delivered once, as success with
                    // logData or failure with null, then state is reset so the next request starts
                    // with zero retries.
                    case 59:
                        DeviceLogManager logManager = (DeviceLogManager) this.target;
                        if (logManager.pendingResult) {
                            if (logManager.resultSuccess) {
                                DeviceLogManager.notifyResult(logManager, true, logManager.logData, logManager.resultCallback);
                            } else {
                                DeviceLogManager.notifyResult(logManager, false, null, logManager.resultCallback);
                            }
                            logManager.pendingResult = false;
                        }
                        logManager.resultSuccess = false;
                        logManager.retryCount = 0;
                        WaitTimer responseTimer = logManager.mResponseTimer;
                        // Throws if the response timer was never assigned, so the reset is not
                        // skipped silently.
                        if (responseTimer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mResponseTimer");
                            throw null;
                        }
                        responseTimer.reset();
                        return;
                    default:
                        return;
                }
            default:
                Intrinsics.checkNotNullParameter(message, "msg");
                LogUtil.verbose("read Message :", Integer.toHexString(message.what & 255), "Piano_FotaTransferManagerModel");
                // arg1 carries the transfer offset and is only logged here.
                DebugLog.logValue("RECEIVE offset : ", message.arg1, "Piano_FotaTransferManagerModel");
                // Every code other than -69 is passed on as an answer together with its SppMessage
                // payload.
                if (message.what != -69) {
                    ((FotaTransferManagerModel) this.target).onAnswer(message.what, (SppMessage) message.obj);
                }
                // -69 is logged as "bb" (-69 & 255 = 187): the earbuds hold the whole package, the
                // copy is done (status 3). Status 3 is set only while a state manager is held, but
                // the FOTA status is reinitialised either way.
                if (message.what == -69) {
                    if (FotaStateManager.instance.get() != null) {
                        FotaStateManager.copyDone();
                    }
                    ((FotaTransferManagerModel) this.target).initFotaStatus();
                }
                return;
        }
    }
}
