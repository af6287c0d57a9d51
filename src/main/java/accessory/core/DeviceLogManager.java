package accessory.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDumpLogActivity;

import app.galteto.message.SppMessage;
import app.galteto.message.ToggleReplyMessage;
import piano.WaitTimer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Collects the earbuds' own log for the issue tracker and the support app. A request (from
 * DeviceLogReceiver) registers coreListener with the core service, sends the log request
 * (ToggleReplyMessage, 0x37) and arms the response timer; the earbuds' log data messages (54) are
 * gathered into logData until their end (0x3b, result 0 when whole), the log is saved in
 * mLogFolder and the hidden menu app is then told with the files. The work runs on handler
 * (MessageHandler mode 2: 55/58 request data, 56/57 register and unregister the listener, 59
 * ends the request and reports the result). The dump log screen hears the session's steps: open
 * when the request goes out, trace data with each part, close when the request ends.
 */
public final class DeviceLogManager {
    private static final String TAG = "Piano_DeviceLogMgr";
    /** The earbuds' core dump finished (CoredumpCompleteMsg). */
    private static final byte MSG_ID_LOG_COREDUMP_COMPLETE = 51;
    /** A part of the log (VersionInfoMessage's id: its received form is the bare payload). */
    private static final byte MSG_ID_LOG_DATA = 54;
    /** The log's end (ModeReplyMessage's id, whose timer 59 ends the request). */
    private static final byte MSG_ID_LOG_END = 0x3b;
    private static final long RESPONSE_TIMEOUT_MS = 10000;
    public static final String ACTION_LOG_RESULT = "com.samsung.accessory.obsato.core.service.DeviceLogManager.ACTION_LOG_RESULT";

    /** Told once per request whether the log came, and with what. */
    public interface ResultCallback {
        void onResult(boolean success, byte[] data);
    }

    public final CoreService2 coreService;
    public final CoreService2 mCoreService;
    public final MessageHandler handler;
    public final WaitTimer mResponseTimer;
    public final MessageListener coreListener;
    public final DeviceLogReceiver logReceiver;
    public final DeviceLogReceiver dumpReceiver;
    public final DeviceLogReceiver connectionReceiver;
    public final DeviceLogReceiver settingReceiver;
    public final File mLogFolder;
    public String mLogFileName;
    public final ArrayList<String> mLogFiles = new ArrayList<>();
    public final ByteArrayOutputStream logBuffer = new ByteArrayOutputStream();
    public byte[] logData;
    public byte[] mCoreDump = new byte[0];
    public ResultCallback resultCallback;
    public int mRequestType;
    public int state;
    public int extractionState;
    public int retryCount;
    public long mReceivedSize;
    public boolean mLogRequested;
    public boolean mIsReceiving;
    public boolean pendingResult;
    public boolean resultSuccess;

    public DeviceLogManager(CoreService2 coreService) {
        this.coreService = coreService;
        this.mCoreService = coreService;
        Context context = coreService.context;
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        this.handler = new MessageHandler(this, thread.getLooper(), 2);
        this.mResponseTimer = new WaitTimer(handler);
        this.mLogFolder = new File(context.getFilesDir(), "device_log");
        this.coreListener = this::onMessage;
        this.logReceiver = register(context, 0, "com.samsung.android.issuetracker.budslogrequest");
        this.dumpReceiver = register(context, 1, "com.samsung.android.gearlog_sm_request");
        this.connectionReceiver = register(context, 2,
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        this.settingReceiver = register(context, 3,
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_FROM_CONNECT");
    }

    private DeviceLogReceiver register(Context context, int mode, String... actions) {
        DeviceLogReceiver receiver = new DeviceLogReceiver(this, mode);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        return receiver;
    }

    /** Starts a request: listen to the earbuds, then ask for the data. */
    public final void requestDeviceLog() {
        Log.i(TAG, "requestDeviceLog() : type=" + mRequestType);
        state = 1;
        pendingResult = true;
        resultSuccess = false;
        logData = null;
        logBuffer.reset();
        mLogFiles.clear();
        mLogFileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        handler.sendEmptyMessage(56);
        handler.sendEmptyMessage(55);
    }

    /**
     * Asks the earbuds for their log and waits for its messages; when none arrive within the
     * timeout the request ends (59) with what was gathered.
     */
    public final void requestLogData() {
        if (!mCoreService.isConnected()) {
            Log.w(TAG, "requestLogData() : not connected");
            handler.sendEmptyMessage(59);
            return;
        }
        mIsReceiving = true;
        mCoreService.sendMessage(new ToggleReplyMessage());
        sendSessionStep("ACTION_MSG_ID_LOG_SESSION_OPEN");
        mResponseTimer.removeMessage(59);
        mResponseTimer.start(59, RESPONSE_TIMEOUT_MS);
    }

    /**
     * Ends a running extraction early (the dump screen closed): no more log messages are
     * gathered, the listener is unregistered (57) and the request ends (59) with what came.
     */
    public final void stopLogExtraction() {
        Log.i(TAG, "stopLogExtraction() : receiving=" + mIsReceiving + ", received=" + mReceivedSize);
        if (mIsReceiving) {
            logData = logBuffer.toByteArray();
            resultSuccess = logData.length > 0;
        }
        mIsReceiving = false;
        mResponseTimer.removeMessage(59);
        handler.sendEmptyMessage(57);
        handler.sendEmptyMessage(59);
    }

    public static void handleOpCbRegisterListener(DeviceLogManager manager) {
        manager.mCoreService.addMessageListener(manager.coreListener);
    }

    public static void handleOpCbUnregisterListener(DeviceLogManager manager) {
        manager.mCoreService.removeListener(manager.coreListener);
    }

    /** Gathers the log the earbuds send while a request runs; its end or a finished core dump ends it. */
    private void onMessage(SppMessage message) {
        if (!mIsReceiving) {
            return;
        }
        byte[] payload = message.getPayload();
        if (message.type == MSG_ID_LOG_COREDUMP_COMPLETE) {
            mCoreDump = logBuffer.toByteArray();
            mIsReceiving = false;
            resultSuccess = mCoreDump.length > 0;
            logData = mCoreDump;
            handler.sendEmptyMessage(57);
            handler.sendEmptyMessage(59);
            return;
        }
        if (message.type == MSG_ID_LOG_END) {
            logData = logBuffer.toByteArray();
            mIsReceiving = false;
            resultSuccess = payload != null && payload.length > 0 && payload[0] == 0;
            handler.sendEmptyMessage(57);
            handler.sendEmptyMessage(59);
            return;
        }
        if (message.type == MSG_ID_LOG_DATA && payload != null) {
            logBuffer.write(payload, 0, payload.length);
            mReceivedSize += payload.length;
            sendSessionStep("ACTION_MSG_ID_LOG_TRACE_DATA");
            mResponseTimer.removeMessage(59);
            mResponseTimer.start(59, RESPONSE_TIMEOUT_MS);
        }
    }

    /** Tells the dump log screen a session step; its receiver is not exported, so only this app is sent it. */
    private void sendSessionStep(String action) {
        Context context = mCoreService.context;
        context.sendBroadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService." + action).setPackage(context.getPackageName()));
    }

    /** Writes data to folder as "<name><infix>.bin" and remembers the file. */
    public final void saveLogFile(byte[] data, String infix, File folder, String name) {
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e(TAG, "saveLogFile() : no folder");
            return;
        }
        File file = new File(folder, (name == null ? "log" : name) + infix + ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            mLogFiles.add(file.getAbsolutePath());
        } catch (Throwable e) {
            Log.e(TAG, "saveLogFile() : Exception : " + e);
        }
    }

    public static void notifyResult(DeviceLogManager manager, boolean success, byte[] data, ResultCallback callback) {
        Log.i(TAG, "notifyResult() : " + success);
        manager.state = 0;
        manager.sendSessionStep("ACTION_MSG_ID_LOG_SESSION_CLOSE");
        if (success && data != null) {
            manager.saveLogFile(data, "_log_", manager.mLogFolder, manager.mLogFileName);
        }
        if (callback != null) {
            callback.onResult(success, data);
        }
        // The asker hears the end with the saved files; a later disconnect reports nothing more.
        if (manager.mLogRequested) {
            manager.mLogRequested = false;
            launchHiddenMenuApp(manager, success, manager.mLogFiles, manager.mRequestType);
        }
    }

    /** Tells the app's log screens that a request ended, with the saved files. */
    public static void launchHiddenMenuApp(DeviceLogManager manager, boolean received, ArrayList<String> files, int requestType) {
        Intent intent = new Intent(ACTION_LOG_RESULT).setPackage(manager.mCoreService.context.getPackageName());
        intent.putExtra("result", received);
        intent.putExtra("request_type", requestType);
        if (files != null) {
            intent.putStringArrayListExtra("files", new ArrayList<>(files));
        }
        manager.mCoreService.context.sendBroadcast(intent);
    }

    /** Opens the app's own dump log screen, where the user can send what the phone has. */
    public static void launchSamsungMembers(int reason) {
        Intent intent = new Intent(Application.instance, VerificationDumpLogActivity.class);
        intent.putExtra("reason", reason);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Application.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "launchSamsungMembers() : " + e.getMessage());
        }
    }
}
