package accessory.core;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.obsato.Application;

import app.bluetooth.BluetoothManager;
import app.fmm.FmmDeviceStatusReceiver;
import app.galteto.message.SppMessage;
import app.piano.dispatch.DispatchRunnable;
import app.selloff.DeviceUtils;
import component.LoggingComponent;
import core.CoreComponent;
import core.EarBudsUsageReporter;
import device.DeviceManager;
import device.LeAudioConnectionState;
import earbud.info.EarBudsBatteryInfo;
import earbud.info.EarBudsBatteryInfo;
import fota.TorriTixApplication;
import gamemode.GameModeManager;
import monitor.ConnectionMonitor;
import piano.WaitTimer;
import widgets.WidgetStates;

import earbud.info.ModelInfo;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The connection core the app talks to (Application.coreService): it keeps the SPP link to the
 * earbuds (sppConnectionManager), the device's connection state (0 disconnected, 1 connecting,
 * 2 connected), the earbuds' status as the SPP messages report it, and the components that act
 * on it. Messages go out through sendMessage and come in through processMessage, which applies
 * them and hands them to the registered listeners.
 */
public final class CoreService2 {
    private static final String TAG = "Piano_CoreService";
    private static final String ACTION_PREFIX = "com.samsung.accessory.obsato.core.service.CoreService.";
    /** Actions that arrived while the Bluetooth manager was not ready yet. */
    public static final HashSet pendingActions = new HashSet();
    /** The devices whose connection state the core service has been told about. */
    public static final HashSet knownDevices = new HashSet();

    public final Context context;
    public final Context appContext;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Where the UHQ audio state broadcasts (ServiceActionReceiver mode 0) are handled. */
    public final Handler uhqStateHandler = handler;
    /** The earbuds' status; the other names are the same object. */
    public final EarBudsBatteryInfo earBudsInfo = new EarBudsBatteryInfo();
    public final EarBudsBatteryInfo earbudsInfo = earBudsInfo;
    public final EarBudsBatteryInfo earBudsBatteryInfo = earBudsInfo;
    public final EarBudsBatteryInfo earbudsBatteryInfo = earBudsInfo;
    public final EarBudsBatteryInfo batteryInfo = earBudsInfo;
    public final EarBudsBatteryInfo deviceStatus = earBudsInfo;
    public final EarBudsBatteryInfo settings = earBudsInfo;
    public final EarBudsBatteryInfo deviceSettings = earBudsInfo;
    public final EarBudsBatteryInfo earbudsConfig = earBudsInfo;
    public final EarBudsBatteryInfo earbudsState = earBudsInfo;
    /** The connected earbuds' identity; the other names are the same object. */
    public final ConnectedDeviceInfo deviceInfo = new ConnectedDeviceInfo();
    public final ConnectedDeviceInfo budInfo = deviceInfo;
    public final ConnectedDeviceInfo device = deviceInfo;
    /** What the earbuds said about their model, serial, firmware and SKU. */
    public final ModelInfo modelInfo = new ModelInfo();
    /** The automatic SPP reconnect; app.device.ConnectionStateTask sets its device and posts it. */
    public final DispatchRunnable reconnectTask = new DispatchRunnable(this);
    public final Runnable autoReconnectRunnable = reconnectTask;
    public final CopyOnWriteArrayList<MessageListener> listeners = new CopyOnWriteArrayList<>();
    public final MessageHandler timeoutHandler;
    public final WaitTimer responseTimer;
    public final SppMessageHandler messageHandler;
    public final SppConnectionManager sppManager;
    public final CoreService sppConnectionManager;
    public String deviceAddress;
    public int connectionState;
    public boolean ready;
    public boolean initialized;
    public boolean extendedStatusReady;
    public boolean requiresVoiceWakeUpSetting;

    public final ServiceActionReceiver settingsReceiver;
    public final ServiceActionReceiver bluetoothReceiver;
    /** The profile connection receiver (bluetoothReceiver). */
    public final ServiceActionReceiver receiver;
    public final ServiceActionReceiver systemReceiver;
    public final ServiceActionReceiver packageReceiver;
    public final ServiceActionReceiver screenReceiver;
    public final RetailExperienceAppSupport retailExperienceAppSupport;
    public final ThirdPartyAppSupport thirdPartyAppSupport;
    public final NeckPostureHolder neckPostureHolder;
    public final SpatialSensorManager spatialSensorManager;
    public final AmbientCallListenerRegistry ambientDuringCallNotiReceiver;
    public final BgSwitchingManager bgSwitchingManager;
    public final CoreComponent component;
    public final ConnectionMonitor connectionMonitor;
    public final LoggingComponent loggingComponent;
    public final DeviceLogManager deviceLogManager;
    public final GameModeManager gameModeManager;
    public final EarBudsUsageReporter earBudsUsageReporter;
    public final FmmDeviceStatusReceiver fmmDeviceStatusReceiver;
    public final DeviceManager deviceManager;
    public final FindMyManager findMyManager;

    public CoreService2(Context context) {
        Log.i(TAG, "onCreate()");
        this.context = context;
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.timeoutHandler = new MessageHandler(this);
        this.responseTimer = new WaitTimer(timeoutHandler);
        this.messageHandler = new SppMessageHandler(this);
        this.sppManager = new SppConnectionManager(this, messageHandler);
        this.sppConnectionManager = new CoreService(sppManager);
        // Modes as ServiceActionReceiver reads them: 0 UHQ state, 1 profile connections,
        // 2 configuration and phone state, 3 Bluetooth manager, 4 headset audio state.
        this.settingsReceiver = register(new ServiceActionReceiver(this, 0));
        this.bluetoothReceiver = register(new ServiceActionReceiver(this, 1));
        this.receiver = bluetoothReceiver;
        this.systemReceiver = register(new ServiceActionReceiver(this, 2));
        this.packageReceiver = register(new ServiceActionReceiver(this, 3));
        this.screenReceiver = register(new ServiceActionReceiver(this, 4));
        this.retailExperienceAppSupport = new RetailExperienceAppSupport(context);
        this.thirdPartyAppSupport = new ThirdPartyAppSupport(context);
        this.neckPostureHolder = new NeckPostureHolder(context, this, sppConnectionManager);
        this.spatialSensorManager = new SpatialSensorManager(context, this);
        this.ambientDuringCallNotiReceiver = new AmbientCallListenerRegistry(this);
        this.bgSwitchingManager = new BgSwitchingManager(context);
        this.component = new CoreComponent(context);
        this.connectionMonitor = new ConnectionMonitor(context);
        this.loggingComponent = new LoggingComponent("Piano_CoreServiceLogging");
        this.deviceLogManager = new DeviceLogManager(this);
        this.gameModeManager = new GameModeManager(context);
        this.earBudsUsageReporter = new EarBudsUsageReporter(this);
        this.fmmDeviceStatusReceiver = new FmmDeviceStatusReceiver(context);
        this.deviceManager = new DeviceManager(context);
        this.findMyManager = new FindMyManager(this);
        if (DeviceUtils.isWidgetSupported()) {
            WidgetStates.register(context);
        }
        TorriTixApplication.init(context, this);
        this.initialized = true;
    }

    private ServiceActionReceiver register(ServiceActionReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        receiver.addActions(filter);
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        return receiver;
    }

    public static BluetoothManager getBluetoothManager() {
        return Application.bluetoothManager;
    }

    public static BluetoothManager getProfileManager() {
        return Application.bluetoothManager;
    }

    /**
     * The last step of a link state change (app.device.ConnectionStateTask): records the state
     * and, on a new link, sends the initial requests.
     */
    public final void notifyConnectionState(BluetoothDevice device, int state) {
        synchronized (knownDevices) {
            knownDevices.add(device);
        }
        sppManager.onConnectionStateChanged(device, state);
    }

    public final Handler getHandler() {
        return handler;
    }

    public final WaitTimer getResponseTimer() {
        return responseTimer;
    }

    public final DeviceLogManager getDeviceLogManager() {
        return deviceLogManager;
    }

    public final DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public final FindMyManager getFindMyManager() {
        return findMyManager;
    }

    public final NeckPostureHolder getNeckPostureHolder() {
        return neckPostureHolder;
    }

    public final NeckPostureHolder getNeckPostureManager() {
        return neckPostureHolder;
    }

    public final NeckPostureHolder neckPostureModule() {
        return neckPostureHolder;
    }

    public final SpatialSensorManager getSpatialSensorManager() {
        return spatialSensorManager;
    }

    public final SpatialSensorManager spatialSensorModule() {
        return spatialSensorManager;
    }

    /** True while the SPP link is up. */
    public final boolean isConnected() {
        return sppConnectionManager.getState() == 2;
    }

    /** True while the SPP link is being set up. */
    public final boolean isBusy() {
        return sppConnectionManager.getState() == 1;
    }

    public final BluetoothDevice getDevice() {
        return sppConnectionManager.device;
    }

    /** Connected, and the earbuds' extended status has arrived. */
    public final boolean isAvailable() {
        return isConnected() && extendedStatusReady;
    }

    public final boolean hasDeviceInfo() {
        return extendedStatusReady;
    }

    /** Makes address the device the core service connects to. */
    public final void setDevice(String address) {
        deviceAddress = address;
        earbudsState.address = address;
    }

    /** Connects the stored device's profiles and then the SPP link (CoreServiceTask 0). */
    public final void connect() {
        handler.post(new CoreServiceTask(this, 0));
    }

    /** Disconnects the stored device's profiles and the SPP link (CoreServiceTask 2). */
    public final void disconnectDevice() {
        handler.post(new CoreServiceTask(this, 2));
    }

    public final void refreshDeviceList() {
        database.DeviceFilter.refresh();
    }

    /**
     * A dropped link may be opened again for device while Bluetooth is ready, it is the stored
     * device and one of its audio profiles is still connected.
     */
    public static boolean canReconnect(CoreService2 service, BluetoothDevice device) {
        BluetoothManager manager = getBluetoothManager();
        if (device == null || manager == null || !manager.isReady()) {
            return false;
        }
        String address = service.deviceAddress;
        if (address != null && !address.equalsIgnoreCase(device.getAddress())) {
            return false;
        }
        return manager.getHeadsetState(device) == 2 || manager.getA2dpState(device) == 2
                || LeAudioConnectionState.getIntegratedState(device) == 2;
    }

    public final BluetoothDevice getConnectedDevice() {
        return isConnected() ? sppConnectionManager.device : null;
    }

    public final synchronized int getConnectionState() {
        return connectionState;
    }

    public final synchronized int getLeAudioState() {
        return connectionState;
    }

    /**
     * Records the device's connection state; reaching 2 or falling to 0 from another state is
     * broadcast as ACTION_DEVICE_CONNECTED or ACTION_DEVICE_DISCONNECTED.
     */
    public final void setConnectionState(BluetoothDevice device, int state) {
        int old;
        synchronized (this) {
            old = connectionState;
            connectionState = state;
        }
        Log.i(TAG, "setConnectionState() : " + old + " -> " + state);
        if (device != null) {
            deviceAddress = device.getAddress();
            earbudsState.address = deviceAddress;
            deviceInfo.address = deviceAddress;
            deviceInfo.deviceId = deviceAddress;
        }
        if (old == state) {
            return;
        }
        if (state == 2) {
            broadcast(new Intent(ACTION_PREFIX + "ACTION_DEVICE_CONNECTED"));
        } else if (state == 0) {
            extendedStatusReady = false;
            broadcast(new Intent(ACTION_PREFIX + "ACTION_DEVICE_DISCONNECTED"));
        }
    }

    public final void onDeviceDisconnected(BluetoothDevice device) {
        Log.i(TAG, "onDeviceDisconnected()");
        disconnectSpp();
        setConnectionState(device, 0);
    }

    /** Runs the actions held back while Bluetooth was not ready, then connects the last device. */
    public final void onBluetoothReady() {
        Log.i(TAG, "onBluetoothReady()");
        ready = true;
        Object[] held;
        synchronized (pendingActions) {
            held = pendingActions.toArray();
            pendingActions.clear();
        }
        for (Object action : held) {
            handler.post(new IntentDispatcher(new Intent((String) action), this));
        }
        handler.post(new CoreServiceTask(this, 0));
    }

    public final void connectSpp(BluetoothDevice device) {
        Log.i(TAG, "connectSpp()");
        setConnectionState(device, 1);
        sppConnectionManager.connect(device);
    }

    public final void disconnectSpp() {
        Log.i(TAG, "disconnectSpp()");
        sppConnectionManager.workerHandler.post(() -> CoreService.disconnect(sppConnectionManager));
    }

    /**
     * Connects the SPP link when a profile of the device is connected and the link is down, and
     * drops it when no profile is connected any more.
     */
    public final void checkConnection() {
        BluetoothManager manager = getBluetoothManager();
        BluetoothDevice device = getDevice();
        if (manager == null || !manager.isReady() || device == null) {
            return;
        }
        boolean profileConnected = manager.getHeadsetState(device) == 2 || manager.getA2dpState(device) == 2
                || LeAudioConnectionState.getIntegratedState(device) == 2;
        int linkState = sppConnectionManager.getState();
        if (profileConnected && linkState == 0) {
            connectSpp(device);
        } else if (!profileConnected && linkState != 0) {
            disconnectSpp();
        }
    }

    public final boolean sendMessage(SppMessage message) {
        return sppConnectionManager.send(message);
    }

    public final boolean send(SppMessage message) {
        return sppConnectionManager.send(message);
    }

    public final boolean sendCommand(SppMessage message) {
        return sppConnectionManager.send(message);
    }

    public final boolean sendSppMessage(SppMessage message) {
        return sppConnectionManager.send(message);
    }

    public final void addMessageListener(MessageListener listener) {
        listeners.addIfAbsent(listener);
    }

    public final void removeListener(MessageListener listener) {
        if (listener == null) {
            listeners.clear();
        } else {
            listeners.remove(listener);
        }
    }

    /** Applies a received message to the status, then hands it to every listener. */
    public final void processMessage(SppMessage message) {
        messageHandler.handleMessage(message, earBudsInfo);
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    /** Sends an intent to this app's own receivers. */
    public final void broadcast(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}
