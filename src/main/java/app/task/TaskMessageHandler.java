/*
 * Handles messages on a looper in a way picked by mode. Mode 0 takes what-1 messages carrying a
 * TaskResult and delivers a finished TaskRunner's value to its AomBroadcastReceiver, then releases
 * the runner's latch and marks it state 3. Mode 5 takes replies from a plugin service: what 2001
 * carries a per-device plugin list and 2003 an update-check response, and both can store whether a
 * new plugin version exists as a preference keyed by the device address. Any other mode falls back
 * to Handler's default.
 */
package app.task;

import app.obsato.handlers.PluginInfoClient;

import app.obsato.handlers.Refreshable;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.selloff.DeviceUtils;

import app.util2.AppUtils;

import piano.AddressUtil;

import logging.AppLog;

import app.search4.ObservableValue;

public class TaskMessageHandler extends Handler {
    public final int mode;

    public TaskMessageHandler(final Looper looper, final int mode) {
        super(looper);
    this.mode = mode;
}

    public TaskMessageHandler(final Looper looper, final Callback callback, int mode) {
        super(looper, callback);
    this.mode = mode;
}

    /**
     * Mode 5 binds to the calling thread's looper, so its messages run on the creating thread,
     * while every other mode runs them on the main thread.
     */
    public TaskMessageHandler(final int mode) {
        super((mode != 5) ? Looper.getMainLooper() : Looper.myLooper());
    this.mode = mode;
}

    @Override
    public void handleMessage(final Message message) {
        int mode = this.mode;

        switch ( mode ) {

            default:
                super.handleMessage(message);
                return;

            case 0:
                final TaskResult taskResult = (TaskResult) message.obj;
                int what = message.what;



                // Only what 1 delivers a result. What 2 only calls getClass on the task, and any
                // other code is ignored.
                if ( what != 1 ) {
                    if ( what == 2 ) {
                        taskResult.task.getClass();

                    }
                    return;
                }



                final TaskRunner runner = taskResult.task;
                final Object value = taskResult.args[0];

                // A runner marked failed in TaskCallable goes to onTaskCancelled even though a
                // value was posted. Counting the latch down in finally releases any waiter even if
                // that callback throws.
                if ( runner.failed.get() ) {

                    final CountDownLatch latch = runner.latch;
                    try {
                        runner.task.onTaskCancelled(runner, value);
                    }
                    finally {
                        latch.countDown();
                    }
                } else {

                    try {
                        final AomBroadcastReceiver task = runner.task;
                        // The value is delivered only if this runner is still the receiver's
                        // current one; a runner replaced in the meantime is reported as cancelled
                        // instead.
                        if (task.task == runner) {
                            // An abandoned receiver passes a non-null value on as an observed
                            // change, and a null value is dropped.
                            if (task.abandoned) {

                                final ObservableValue observer = (ObservableValue) task;
                                if (value != null) {
                                    observer.onValueChanged(value);
                                }

                            } else {

                                // Clearing the current runner before deliverResult means a later
                                // message for this same runner fails the check above and takes the
                                // cancelled path.
                                task.processingChange = false;
                                SystemClock.uptimeMillis();
                                task.task = null;
                                task.deliverResult(value);

                            }
                        } else {
                            task.onTaskCancelled(runner, value);
                        }
                    } finally {
                        runner.latch.countDown();
                    }
                }
                // Reached only when the callbacks return normally. If one throws, the latch is
                // still released but state keeps its earlier value.
                runner.state = 3;
                break;




            // plugin update information sent by the service
            case 5:

                final BaseBundle data = message.getData();
                int i =  message.what;

                switch ( i ) {

                    default: return;

                    case 2001:

                        AppLog.log("Piano_UhmInformation", "Received MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO_RESULT message from service ");

                        try {


                            // Each entry must hold all six keys with the right types. A missing or
                            // mistyped key throws JSONException, which ends the loop, and entries
                            // already handled keep the preference they wrote.
                            final String result = data.getString("result");
                            JSONArray jsonArray = new JSONArray(result);
                            int index = 0;



                            while ( index < jsonArray.length() ) {


                                final JSONObject jsonObject = jsonArray.getJSONObject(index);
                                final String deviceId = jsonObject.getString("deviceId");
                                final String packageName = jsonObject.getString("packageName");
                                final String pluginType = jsonObject.getString("pluginType");
                                final String isEnabled = jsonObject.getString("isEnabled");
                                final int isConnected = jsonObject.getInt("isConnected");
                                final boolean updateAvailable = jsonObject.getBoolean("updateAvailable");

                                Log.i("Piano_UhmInformation", "deviceId: " +  AddressUtil.formatAddress(deviceId) +  ", packageName : " + packageName  +  ", isEnabled : " + isEnabled + ", isConnected :" + isConnected + ", updateAvailable : " + updateAvailable);

                                // Only an earbud entry for the manager package is stored; if
                                // several entries match, the last one's updateAvailable wins.
                                if ((pluginType.compareTo("earbud") == 0)) {


                                    if ( DeviceUtils.isEqual(packageName, "com.samsung.accessory.pianomgr") ) {
                                        AppUtils.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", updateAvailable, DeviceUtils.getDeviceAddress(), false);
                                    }
                                }
                                ++index;
                            }


                        }
                        catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        break;



                    case 2003:

                        AppLog.log("Piano_UhmInformation", "Received MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_RESPONSE message from service ");
                        try {


                            final String result = data.getString("result");
                            AppLog.log("Piano_UhmInformation", "result : " + result);

                            // The flag is set from the result field before any parsing, so it
                            // reflects the service's answer even if the data then fails to parse.
                            PluginInfoClient.updateCheckSucceeded = DeviceUtils.isEqual(result, "success");
                            if ( PluginInfoClient.updateCheckSucceeded ) {

                                String dataBundle = data.getString("data");
                                AppLog.log("Piano_UhmInformation", "dataBundle : " + dataBundle);
                                // With no data field nothing is written, and the previous
                                // preference value stays.
                                if (dataBundle != null) {
                                    JSONArray jsonArray = new JSONArray(dataBundle);

                                    // An update counts only when update_available is the string
                                    // "2" and package_name contains the manager or plugin package.
                                    // For example, a manager entry with "1" and a plugin entry
                                    // with "2" leave managerUpdate 0 and pluginUpdate 1, so true
                                    // is stored.
                                    int managerUpdate = 0, pluginUpdate = 0;
                                    int index = 0;

                                    while ( index < jsonArray.length() ) {

                                        final JSONObject jsonObject = jsonArray.getJSONObject(index);
                                        final String packageName = jsonObject.getString("package_name");
                                        final String updateAvailable = jsonObject.getString("update_available");


                                        if ( packageName.contains( "com.samsung.accessory.pianomgr" ) && ( updateAvailable.equals( "2" ) ) ) {
                                            managerUpdate = 1;
                                        }

                                        if ( packageName.contains( DeviceUtils.getPluginPackageName() ) && ( updateAvailable.equals( "2" ) ) ) {
                                            pluginUpdate = 1;
                                        }
                                        index++;
                                    }

                                    boolean updateFound = managerUpdate != 0 || pluginUpdate != 0;

                                    AppUtils.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", updateFound, DeviceUtils.getDeviceAddress(), false);

                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        // This runs after the try block, so the callback is refreshed once and
                        // then cleared whether the check succeeded, failed or hit a JSON error.
                        final Refreshable callback = PluginInfoClient.callback;
                        if (callback != null) {
                            callback.refresh();
                            PluginInfoClient.callback = null;
                        }
                }
        }


    }
}
