/*
 * Sets up neck posture support for one app context. The constructor creates the posture library
 * with a callback, the stored stretch setting and the device address, then registers one receiver
 * for service status and disconnect broadcasts and another for neck context and
 * notification-removal broadcasts. The instance also holds the notification manager used to cancel
 * the posture notification, and a static helper reads a Bluetooth device address without throwing.
 */
package accessory.core;

import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import app.core.DispatchHolder;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import compat.PreviewFlags;
import debug.DebugLog;
import logging.AppLog;

import java.util.HashMap;

public final class NeckPostureManagerImpl {
    public final Context context;
    public final CoreService2 coreService;
    public final CoreService stateHolder;
    public final DispatchHolder neckLibrary;
    public final NotificationManager notificationManager;
    public final HashMap neckDevices;
    public final NeckContextListener connectionReceiver;
    public final NeckReceiver statusReceiver;
    public final NeckReceiver neckContextReceiver;
    
    public NeckPostureManagerImpl(Context ctx, CoreService2 coreSvc, CoreService state) {
        // The map and the three receivers are created before the library's onCreate runs, so they
        // are already set if the callback reaches back into this object during that call.
        this.neckDevices = new HashMap();
        this.connectionReceiver = new NeckContextListener(this);
        this.statusReceiver = new NeckReceiver(this, 0);
        this.neckContextReceiver = new NeckReceiver(this, 1);
        this.context = ctx;
        this.coreService = coreSvc;
        this.stateHolder = state;
        this.neckLibrary = new DispatchHolder(24);
        boolean neckStretch = false;
        // The saved stretch preference, false when it has never been stored, is handed to the
        // library when it is created.
        neckStretch = AppUtils.getBoolean("preference_neck_stretch_settings", false);
        
        // Library setup failures are logged and not rethrown, so the constructor still finishes
        // and registers both receivers. The NullPointerException branch logs the same way as the
        // general branch.
        try {
            this.neckLibrary.onCreate(
                new NeckPostureCallback(this),
                DeviceUtils.getDeviceAddress(),
                neckStretch
            );
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e("Piano_NeckManagerImpl", "NeckPostureLibrary() : Exception : " + e);
        } catch (Throwable t) {
            t.printStackTrace();
            Log.e("Piano_NeckManagerImpl", "NeckPostureLibrary() : Exception : " + t);
        }
        
        // Looked up after the library call, so it is assigned even when library setup failed.
        this.notificationManager = (NotificationManager) ctx.getSystemService("notification");
        
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        statusFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        // The two filters go to separate NeckReceiver instances, modes 0 and 1, so status actions
        // and neck-context actions are handled apart.
        PreviewFlags.registerReceiver(this.context, this.statusReceiver, statusFilter, null, 4);
        
        IntentFilter contextFilter = new IntentFilter();
        contextFilter.addAction("com.samsung.accessory.obsato.core.service.NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER");
        contextFilter.addAction("com.samsung.accessory.obsato.service.action.ACTION_NECK_NOTIFICATION_REMOVE");
        PreviewFlags.registerReceiver(this.context, this.neckContextReceiver, contextFilter, null, 2);
    }
    
    /**
     * Cancels notification id 0. If the system lookup returned no manager, it only logs.
     */
    public final void cancelNeckNotification() {
        AppLog.log("Piano_NeckManagerImpl", "cancleNeckNotification");
        NotificationManager mgr = this.notificationManager;
        if (mgr != null) {
            mgr.cancel(0);
        } else {
            AppLog.log("Piano_NeckManagerImpl", "notiManager is null");
        }
    }
    
    /**
     * Returns the text "null" rather than a null reference when the address is missing or reading
     * it throws. For example, a null device raises NullPointerException, which is caught and
     * logged, and the result is "null".
     */
    public static String getDeviceAddress(BluetoothDevice device) {
        String address = "null";
        try {
            String devAddr = device.getAddress();
            if (devAddr != null) {
                address = devAddr;
            }
        } catch (Throwable t) {
            DebugLog.logError("getAddress() : Exception : ", t, "Piano_NeckManagerImpl");
        }
        return address;
    }
}
