/*
 * Finds and binds the plugin-info service, then asks it over a Messenger for either a
 * runtime-update check or the watch plugin list, depending on whether runtime update is supported.
 * The bound Messenger, the pending Refreshable and the throttle flag are static, so all callers
 * share one connection and one waiting callback. Every request carries clientMessenger as replyTo,
 * so answers go to a TaskMessageHandler built with 5. When no request goes out, or the update
 * check is throttled, the caller's Refreshable is refreshed at once and dropped, so it never waits
 * for an answer that cannot come.
 */
package app.obsato.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.emoji2.text.q_2;

import logging.AppLog;
import common.LogUtil;
import app.selloff.DeviceUtils;
import app.task.TaskMessageHandler;
import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;

import java.util.List;

public abstract class PluginInfoClient {
    /**
     * Minimum gap between runtime-update check requests: 300000 ms is five minutes.
     */
    private static final int RUNTIME_UPDATE_CHECK_DELAY_MILLIS = 300000;
    /**
     * Manifest meta-data key that the host package must set to true for the update-check path to
     * be used.
     */
    private static final String RUNTIME_UPDATE_CHECK_META_DATA = "com.samsung.android.app.watchmanager.RUNTIME_UPDATE_CHECK";
    /**
     * Preference key for the wall-clock time in milliseconds at which the last update-check
     * request was sent.
     */
    private static final String RUNTIME_UPDATE_CHECK_TIMER_KEY = "preference_runtime_update_timer";

    /**
     * Refreshable for the current request; a new request replaces any earlier one still held here.
     */
    public static Refreshable callback = null;

    public static final Messenger clientMessenger = new Messenger(new TaskMessageHandler(5));
    /**
     * Sent as "request_package" in update-check requests; the second entry is fixed when the class
     * is first loaded.
     */
    public static final String[] packageNames = {"com.samsung.accessory.pianomgr", DeviceUtils.getPluginHostPackage()};

    public static final DualServiceConnection serviceConnection = new DualServiceConnection(0);
    /**
     * Null means no usable connection, so requestPluginInfo starts a bind instead of sending
     * anything.
     */
    public static Messenger serviceMessenger = null;

    public static boolean requestPending = false;
    /**
     * When false, an update check is sent even inside the five-minute window.
     */
    public static boolean recentlyRequested = false;

    /** Whether the last runtime-update check the service answered reported "success". */
    public static boolean updateCheckSucceeded = false;

    /**
     * Resolves the intent action to a service and binds to it; if no service matches, nothing is
     * bound and no error is reported.
     */
    public static void bindPluginInfoService() {
        String action;
        if (DeviceUtils.isAppNameUsed()) {
            action = "com.samsung.accessory.obsato.action.PLUGIN_INFO_SERVICE";
        } else {
            action = "com.samsung.uhm.action.PLUGIN_INFO_SERVICE";
        }
        Intent basicIntent = new Intent(action);
        PackageManager packageManager = Application.instance.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentServices(basicIntent, 0);

        Intent explicitIntent;
        if (resolveInfoList == null || resolveInfoList.size() == 0) {
            explicitIntent = null;
        } else {
            // With several matches, only the first resolved service is used. Setting the component
            // explicitly is needed because bindService rejects implicit intents from Android 5.0
            // on.
            ServiceInfo serviceInfo = resolveInfoList.get(0).serviceInfo;
            String packageName = serviceInfo.packageName;
            String className = serviceInfo.name;
            ComponentName componentName = new ComponentName(packageName, className);
            explicitIntent = new Intent(basicIntent);
            explicitIntent.setComponent(componentName);
        }
        if (explicitIntent != null) {
            // BIND_AUTO_CREATE starts the service if it is not already running.
            Application.instance.bindService(explicitIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Returns true outright when DeviceUtils.isAppNameUsed is true; otherwise true only if the
     * host package is installed and its manifest meta-data holds true under the check key.
     */
    public static boolean isRuntimeUpdateSupported() {
        boolean isSupportedRuntimeUpdate = false;
        if (DeviceUtils.isAppNameUsed()) {
            isSupportedRuntimeUpdate = true;
        } else if (DeviceUtils.isPackageInstalled(DeviceUtils.getPluginHostPackage())) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = Application.instance.getPackageManager()
                        .getApplicationInfo(DeviceUtils.getPluginHostPackage(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // The package can vanish between the install check and this lookup; appInfo then
                // stays null and the result is false.
                e.printStackTrace();
            }

            // getBoolean returns false when the key is absent, so a host without the entry counts
            // as unsupported.
            isSupportedRuntimeUpdate = appInfo != null && appInfo.metaData != null
                    && appInfo.metaData.getBoolean(RUNTIME_UPDATE_CHECK_META_DATA);
            LogUtil.logValue("isSupportedRuntimeUpdate- value : ", isSupportedRuntimeUpdate, "Piano_UhmInformation");
        }

        return isSupportedRuntimeUpdate;
    }

    public static void requestPluginInfo(Refreshable refreshable) {
        boolean messageSent;
        callback = refreshable;
        if (isRuntimeUpdateSupported()) {
            long currentTimer = AppUtils.getLong(RUNTIME_UPDATE_CHECK_TIMER_KEY);
            long delta = System.currentTimeMillis() - currentTimer;
            // Example: stored time 100000 ms ago and recentlyRequested true gives 100000, not
            // above 300000, so nothing is sent and the callback is refreshed at once. A stored
            // value of 0 makes delta huge, so the first check always goes out.
            if (delta > RUNTIME_UPDATE_CHECK_DELAY_MILLIS || !recentlyRequested) {
                messageSent = false;
                if (serviceMessenger != null) {
                    try {
                        Message msg = Message.obtain(null, 1003);
                        msg.replyTo = clientMessenger;
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("request_package", packageNames);
                        msg.setData(bundle);
                        serviceMessenger.send(msg);
                        AppLog.log("Piano_UhmInformation", "Send MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_REQUEST message to Service");
                        messageSent = true;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    AppLog.log("Piano_UhmInformation", "runtimeUpdateRequest mServiceCallback is null");
                    // No message is sent on this call; the bind only lets a later call succeed.
                    bindPluginInfoService();
                }

                if (messageSent) {
                    // The timestamp is stored only after a successful send, so a failed send
                    // leaves the throttle open. The callback stays set in this case.
                    AppUtils.putLong(RUNTIME_UPDATE_CHECK_TIMER_KEY, System.currentTimeMillis());
                } else if (callback != null) {
                    callback.refresh();
                    callback = null;
                }
            } else if (callback != null) {
                callback.refresh();
                callback = null;
            }
        } else {
            // The legacy path sends 1001 with no bundle and is neither throttled nor timestamped.
            if (serviceMessenger != null) {
                Message msg = Message.obtain(null, 1001);
                msg.replyTo = clientMessenger;

                try {
                    serviceMessenger.send(msg);
                    AppLog.log("Piano_UhmInformation", "Send MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO message to Service");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                AppLog.log("Piano_UhmInformation", "pluginInfoRequest mServiceCallback is null");
                bindPluginInfoService();
            }

            // new Handler() uses the calling thread's Looper, so this method must run on a thread
            // that has one. q_2(2) is posted after 500 ms whether or not the message was sent.
            Handler handler = new Handler();
            handler.postDelayed(new q_2(2), 500L);
        }

    }
}
