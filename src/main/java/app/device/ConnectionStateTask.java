/*
 * A Runnable whose kind field picks one of several unrelated jobs, so any of them can be queued on
 * an executor or handler through one class. Kind 0 forwards code and payload to an
 * AssetFileLoader's callback, and kind 1 forwards them to a LoaderCallback directly. Kind 2 writes
 * a pluralized count into an install confirmation screen. Any other kind handles a Bluetooth
 * connection state change for a device on CoreService2. Every constructor stores into the shared
 * owner, payload and code fields, so run casts them back to the types that match the kind.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.content.res.Resources;
import android.util.Log;

import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;

import app.config.PluginConfigHolder;

import accessory.core.CoreService2;


import app.piano.dispatch.DispatchRunnable;

import update.ui.confirm.ConfirmController;
import installconfirm.InstallConfirmScreen;

import java.io.Serializable;
import java.util.HashSet;


import common.LogUtil;

import piano.AddressUtil;

import app.util2.AppUtils;

import app.bluetooth.BluetoothManager;

import app.util.CommonUtils;

import contentbinding.ContentBinding;

public final class ConnectionStateTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int code;

    /**
     * owner must match the chosen kind: kind 0 needs an AssetFileLoader and kind 1 a
     * LoaderCallback. Higher kinds need the owner and payload types of those branches.
     */
    public ConnectionStateTask(Object owner, int code, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.payload = payload;
    }

    public ConnectionStateTask(ConfirmController presenter, InstallConfirmScreen view, int count) {
        this.kind = 2;
        this.owner = presenter;
        this.payload = view;
        this.code = count;
    }

    /**
     * Kind 3 has no case of its own, so run reaches it through the default branch.
     */
    public ConnectionStateTask(int state, BluetoothDevice device, CoreService2 service) {
        this.kind = 3;
        this.code = state;
        this.owner = device;
        this.payload = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AssetFileLoader) this.owner).callback.onResult(this.code, this.payload);
                break;
            case 1:
                ((LoaderCallback) this.owner).onResult(this.code, this.payload);
                break;
            // The view must be an XUIInstallConfirmActivity, since its contentBinding is read
            // through that cast.
            case 2: {
                ConfirmController presenter = (ConfirmController) this.owner;
                InstallConfirmScreen view = (InstallConfirmScreen) this.payload;
                presenter.getClass();
                ContentBinding contentBinding = ((XUIInstallConfirmActivity) view).contentBinding;
                Resources resources = com.samsung.accessory.obsato.Application.instance.getResources();
                PluginConfigHolder.config.pluginConfig.getClass();
                int count = this.code;
                // count both selects the plural form and fills the format placeholder.
                contentBinding.setExtraText(String.format(resources.getQuantityString(-1, count), count));
                break;
            }
            default: {
                int state = this.code;
                BluetoothDevice device = (BluetoothDevice) this.owner;
                CoreService2 service = (CoreService2) this.payload;
                CommonUtils.checkParameterNotNull(device, "$device");
                CommonUtils.checkParameterNotNull(service, "this$0");
                LogUtil.logValue("onConnectionStateChanged() : ", AddressUtil.stateToString(state), "Piano_CoreService");
                // State 2 is logged as CONNECTED. It resets the per-address reserve reconnect
                // counter to 0. Both profiles are then forced to connect, but only when neither is
                // connecting (1) or connected (2).
                if (state == 2) {
                    String address = device.getAddress();
                    AppUtils.putPreference("preference_auto_reserve_reconnect_spp_count", 0, address, false);
                    Log.i("Piano_CoreService",
                            "onConnectionStateChanged() CONNECTED reset reserve device = "
                            + AddressUtil.formatAddress(device.getAddress()));
                    BluetoothManager profileManager = CoreService2.getProfileManager();
                    // Holding the manager's lock stops the readiness check, the two state reads
                    // and the connect calls from interleaving with other code that locks the same
                    // manager.
                    synchronized (profileManager) {
                        if (profileManager.isReady()) {
                            int firstState = profileManager.getFirstProfileState(device);
                            if (firstState != 1 && firstState != 2) {
                                int secondState = profileManager.getSecondProfileState(device);
                                if (secondState != 1 && secondState != 2) {
                                    Log.w("Piano_CoreService", "onConnected() : force profile connect");
                                    profileManager.connectFirstProfile(device);
                                    profileManager.connectSecondProfile(device);
                                }
                            }
                        }
                    }
                } else if (state == 0) {
                    // In state 0 a retry is posted 5 seconds later, but only while the stored
                    // count is below 5 and canReconnect allows it. For example, a count of 4 posts
                    // one retry and a count of 5 posts none.
                    int count = AppUtils.getIntPref("preference_auto_reserve_reconnect_spp_count", device.getAddress(), 0);
                    Log.i("Piano_CoreService",
                            "reserveAutoReConnectSpp cnt = " + count + " device = "
                            + AddressUtil.formatAddress(device.getAddress()));
                    if (count < 5 && CoreService2.canReconnect(service, device)) {
                        LogUtil.logValue("reserveAutoReConnectSpp() : ", AddressUtil.describeDevice(device), "Piano_CoreService");
                        // The service keeps a single reconnect runnable, so its argument is
                        // overwritten with this device before posting.
                        DispatchRunnable reconnectTask = service.reconnectTask;
                        reconnectTask.argument = device;
                        service.getHandler().postDelayed(reconnectTask, 5000L);
                    }
                }

                HashSet devices = CoreService2.knownDevices;
                // Reached for every state, including states other than 0 and 2.
                service.notifyConnectionState(device, state);
                break;
            }
        }
    }
}
