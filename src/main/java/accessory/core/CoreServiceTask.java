/*
 * Runnable that performs one of four CoreService2 jobs, chosen by the task type given at
 * construction. Type 0 asks for headset and A2DP connections to the device at DeviceUtils' stored
 * address, then opens the SPP link once a profile reports state 2. Type 1 hands off to
 * checkConnection, and type 2 disconnects headset, A2DP and SPP for the service's own stored
 * address. Any other type marks extended status ready once and broadcasts it. Profile work holds
 * the shared BluetoothManager's monitor, so it cannot interleave with other code synchronizing on
 * that manager.
 */
package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import app.audio.AudioRouting;
import app.bluetooth.BluetoothManager;
import app.selloff.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.widget.AudioCalibrator;
import buds.controller.BudsControllerQuickPanelManager;
import widget2.WidgetUtil;
import device.LeAudioConnectionState;
import piano.AddressUtil;

import java.util.HashMap;

/**
 * The type number alone selects the branch in run; any value other than 0, 1 or 2 falls to the
 * default branch.
 */
public final class CoreServiceTask implements Runnable {
    public final int taskType;
    public final CoreService2 service;

    public CoreServiceTask(CoreService2 service2, int taskType) {
        this.taskType = taskType;
        this.service = service2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                CoreService2 serviceToConnect = this.service;
                Intrinsics.checkNotNullParameter(serviceToConnect, "this$0");
                // When no device comes back for the stored address, the task logs and returns
                // before touching any profile or the manager's lock.
                BluetoothDevice bluetoothDevice = AddressUtil.getBluetoothDevice(DeviceUtils.getDeviceAddress());
                if (bluetoothDevice == null) {
                    Log.e("Piano_CoreService", "TaskConnectToDevice() : device == null !!!");
                    return;
                }
                BluetoothManager stateManager = CoreService2.getBluetoothManager();
                // Holding the manager's monitor keeps the readiness check and the connect calls
                // together, so code synchronizing on the same manager cannot run between them.
                synchronized (stateManager) {
                    if (stateManager.isReady()) {
                        stateManager.connectHeadset(bluetoothDevice);
                        stateManager.connectA2dp(bluetoothDevice);
                        // State 2 from any one of headset, A2DP or LE audio is enough to start
                        // SPP; the check runs right after the connect requests, so a profile not
                        // yet at 2 means no SPP attempt on this run.
                        if (stateManager.getHeadsetState(bluetoothDevice) == 2 || stateManager.getA2dpState(bluetoothDevice) == 2 || LeAudioConnectionState.getIntegratedState(bluetoothDevice) == 2) {
                            CoreService connectionManager = serviceToConnect.sppConnectionManager;
                            // Throws instead of going on if the SPP manager field was never
                            // assigned.
                            if (connectionManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                throw null;
                            }
                            int connectionState = connectionManager.getConnectionState();
                            // 1 and 2 mean the SPP link is already connecting or connected
                            if (connectionState != 1 && connectionState != 2) {
                                // The field is read and checked again before connect, repeating
                                // the same guard.
                                CoreService connectionManager2 = serviceToConnect.sppConnectionManager;
                                if (connectionManager2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                                    throw null;
                                }
                                connectionManager2.connect(bluetoothDevice);
                            }
                        }
                    } else {
                        Log.e("Piano_CoreService", "TaskConnectToDevice() : BluetoothManager.isReady() == false !!!");
                    }
                }
                return;
            case 1:
                CoreService2 serviceToCheck = this.service;
                Intrinsics.checkNotNullParameter(serviceToCheck, "this$0");
                serviceToCheck.checkConnection();
                return;
            case 2:
                CoreService2 serviceToDisconnect = this.service;
                Intrinsics.checkNotNullParameter(serviceToDisconnect, "this$0");
                BluetoothManager disconnectManager = CoreService2.getBluetoothManager();
                synchronized (disconnectManager) {
                    if (disconnectManager.isReady()) {
                        // Disconnection targets the service's deviceAddress field, not the
                        // DeviceUtils address used for connecting.
                        disconnectManager.disconnectHeadset(serviceToDisconnect.deviceAddress);
                        disconnectManager.disconnectA2dp(serviceToDisconnect.deviceAddress);
                        // SPP is dropped only after both profile disconnect calls, and only when
                        // the manager is ready.
                        serviceToDisconnect.disconnectSpp();
                        return;
                    }
                    Log.e("Piano_CoreService", "TaskDisconnectToDevice() : BluetoothManager.isReady() == false !!!");
                    return;
                }
            default:
                CoreService2 readyService = this.service;
                Intrinsics.checkNotNullParameter(readyService, "this$0");
                // The flag makes the ready handling run once; later tasks of this type return at
                // once while it stays true.
                if (readyService.extendedStatusReady) {
                    return;
                }
                readyService.extendedStatusReady = true;
                Log.i("Piano_CoreService", "onExtendedStatusReady()");
                HashMap map = AudioRouting.cache;
                // The quick panel is told of the change only when WidgetUtil reports a supported
                // version and a manager is returned for the context.
                if (WidgetUtil.isVersionSupported()) {
                    BudsControllerQuickPanelManager quickPanelManager = AudioCalibrator.m(readyService.context);
                    if (quickPanelManager != null) {
                        quickPanelManager.sendChangeMessage();
                    }
                }
                // The broadcast goes out whenever the flag was newly set, whether or not the quick
                // panel was notified.
                readyService.broadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY"));
                return;
        }
    }
}
