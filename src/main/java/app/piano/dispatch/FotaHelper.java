package app.piano.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.fota.FotaState;
import app.fota.FotaStateManager;
import app.notification.NotificationTitleHelper;
import app.resources2.StringIds;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;
import fota.FotaErrorCode;
import logging.AppLog;
import update.UpdateRequestType;

/**
 * The list of apps whose notifications the earbuds can read aloud, shared by the notification
 * screens: one {@link CallInfo} per app (label, package, switched on or not) after an "incoming
 * call" row. The list is retrieved from the launcher apps in the background; until then
 * retrieveComplete is false and the screen waits on completeListener. It also answers for the
 * earbuds' software update transfer (isActive, stop, isFotaRunning, getFotaController).
 */
public final class FotaHelper {
    private static final String TAG = "Piano_NotificationManager";
    private static volatile FotaHelper instance;

    /** The app rows, shared; change them while holding the helper's lock. */
    public static final ArrayList<CallInfo> callInfoList = new ArrayList<>();
    public static final ArrayList<CallInfo> apps = callInfoList;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** True once the app list has been retrieved. */
    public volatile boolean retrieveComplete;
    /** True when the list must be retrieved again (locale or theme change) before it is shown. */
    public volatile boolean pendingLoad = true;
    /** Set when the notification settings changed; the next refresh reloads the list. */
    public volatile boolean notificationListChanged;
    /** Told once when a pending retrieval completes. */
    public NotificationTitleHelper completeListener;
    /** Told after each refresh of the list while a notification screen is shown. */
    public NotificationTitleHelper listener;

    private volatile boolean loading;

    private FotaHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /** The first call creates the helper and starts retrieving the list. */
    public static FotaHelper getInstance(Context context) {
        FotaHelper helper = instance;
        if (helper == null) {
            synchronized (FotaHelper.class) {
                helper = instance;
                if (helper == null) {
                    helper = new FotaHelper(context);
                    instance = helper;
                    helper.load(context);
                }
            }
        }
        return helper;
    }

    /**
     * Retrieves the launcher apps on a worker thread, at most one retrieval at a time. When it
     * ends, retrieveComplete is set and completeListener is told on the main thread.
     */
    public void load(Context context) {
        synchronized (this) {
            if (loading) {
                return;
            }
            loading = true;
            pendingLoad = false;
        }
        AppLog.log(TAG, "load()");
        final Context appContext = context != null ? context.getApplicationContext() : this.context;
        new Thread(() -> {
            ArrayList<CallInfo> list = retrieve(appContext != null ? appContext : this.context);
            synchronized (FotaHelper.this) {
                callInfoList.clear();
                callInfoList.addAll(list);
                loading = false;
                retrieveComplete = true;
            }
            AppLog.log(TAG, "load() complete : " + list.size());
            mainHandler.post(() -> {
                NotificationTitleHelper callback = completeListener;
                completeListener = null;
                if (callback != null) {
                    callback.release();
                }
            });
        }, "NotificationAppList").start();
    }

    /** After a locale or theme change the labels are retrieved again. */
    public void reload(Context context) {
        AppLog.log(TAG, "reload()");
        pendingLoad = true;
        load(context);
    }

    /**
     * Re-reads each row's switch from the saved settings; when the settings list changed, the
     * list is retrieved again.
     */
    public void refreshAppList(Context context) {
        AppLog.log(TAG, "refreshAppList() changed : " + notificationListChanged);
        if (notificationListChanged) {
            notificationListChanged = false;
            reload(context);
            return;
        }
        synchronized (this) {
            for (CallInfo info : callInfoList) {
                info.ringing = NotificationUtil.isAppEnabled(info.number);
            }
        }
        NotificationTitleHelper callback = listener;
        if (callback != null) {
            callback.release();
        }
    }

    public synchronized ArrayList<CallInfo> getAppList() {
        return new ArrayList<>(callInfoList);
    }

    /** true: the apps switched on; false: the apps switched off. */
    public synchronized ArrayList<CallInfo> getAppList(boolean switchedOn) {
        ArrayList<CallInfo> list = new ArrayList<>();
        for (CallInfo info : callInfoList) {
            if (info.ringing == switchedOn) {
                list.add(info);
            }
        }
        return list;
    }

    public synchronized ArrayList<CallInfo> getAllApps() {
        return new ArrayList<>(callInfoList);
    }

    /**
     * The app's icon; size above 0 draws it at size pixels square. A missing app, and the call
     * rows (only these have no package, so dualApp is ignored there), show the default icon.
     */
    public static Drawable getAppIcon(Context context, String packageName, boolean dualApp, int size) {
        PackageManager pm = context.getPackageManager();
        String pkg = packageName;
        if (pkg != null && pkg.endsWith("_DUAL")) {
            pkg = pkg.substring(0, pkg.length() - "_DUAL".length());
        }
        Drawable icon;
        try {
            icon = pm.getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            icon = pm.getDefaultActivityIcon();
        }
        if (size <= 0 || icon == null) {
            return icon;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** A transfer to the earbuds is in progress. */
    public static boolean isActive() {
        return FotaState.inProgress;
    }

    /** Ends the running transfer: the earbuds were reset, so the connection for it is lost. */
    public void stop() {
        AppLog.log(TAG, "stop()");
        FotaStateManager.setStatus(FotaErrorCode.ERROR_CONNECTION_LOST);
    }

    /** The update job is running. */
    public static boolean isFotaRunning() {
        return FotaState.running;
    }

    /** Its start() asks the update agent for the current status, which resumes a running update. */
    public static Thread getFotaController(Context context) {
        return new Thread(() -> FotaUpdateJobIntentService.enqueueRequest(UpdateRequestType.CHECK_CURRENT_STATUS),
                "FotaResume");
    }

    private static ArrayList<CallInfo> retrieve(Context context) {
        ArrayList<CallInfo> list = new ArrayList<>();
        String incomingCall = NotificationUtil.INCOMING_CALL;
        list.add(new CallInfo(context.getString(StringIds.notification_incoming_call), incomingCall,
                NotificationUtil.isAppEnabled(incomingCall), true));
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(launcher, 0);
        ArrayList<CallInfo> appRows = new ArrayList<>();
        ArrayList<String> seen = new ArrayList<>();
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            if (pkg.equals(context.getPackageName()) || seen.contains(pkg)) {
                continue;
            }
            seen.add(pkg);
            CharSequence label = info.loadLabel(pm);
            appRows.add(new CallInfo(label != null ? label.toString() : pkg, pkg, NotificationUtil.isAppEnabled(pkg), true));
        }
        Collections.sort(appRows, (a, b) -> a.label.compareToIgnoreCase(b.label));
        list.addAll(appRows);
        return list;
    }
}
