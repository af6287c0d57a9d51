package database;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.obsato.Application;

import app.provider.DeviceBarState;
import device.LeAudioConnectionState;
import app.provider.ProviderUris;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The device registry (Application.settingsManager): the earbuds this app manages, as rows of
 * ProviderUris.DEVICE_URI read into DeviceBarState. The list is read again on the worker thread
 * whenever the registry changes (observer) or ACTION_DB_UPDATED arrives (receiver); changes are
 * made by DeviceRegistryTask and LastLaunchUpdateTask posted to handler. ignoreList holds the
 * addresses that must not be deleted.
 */
public final class DeviceFilter {
    private static final String TAG = "Piano_UhmDatabase";
    public static final String ACTION_DB_UPDATED = "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED";

    public final Context context;
    public final Worker worker;
    public final Handler handler;
    public final HashSet<String> ignoreList = new HashSet<>();
    public final ContentObserver observer;
    public final BroadcastReceiver receiver;
    public final EventListener eventListener;
    private ArrayList<DeviceBarState> devices = new ArrayList<>();

    public DeviceFilter(Context context) {
        this.context = context;
        this.worker = new Worker();
        this.handler = worker.handler;
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                handler.post(DeviceFilter.this::reload);
            }
        };
        try {
            context.getContentResolver().registerContentObserver(ProviderUris.DEVICE_URI, true, observer);
        } catch (Throwable e) {
            Log.e(TAG, "registerContentObserver() : Exception : " + e);
        }
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                handler.post(DeviceFilter.this::reload);
            }
        };
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION_DB_UPDATED), ContextCompat.RECEIVER_NOT_EXPORTED);
        this.eventListener = new EventListener(context);
        handler.post(this::reload);
    }

    private void reload() {
        ArrayList<DeviceBarState> rows = query(context, null);
        applyConnectionState(rows);
        synchronized (this) {
            devices = rows;
        }
    }

    private static ArrayList<DeviceBarState> query(Context context, String address) {
        ArrayList<DeviceBarState> rows = new ArrayList<>();
        if (context == null) {
            return rows;
        }
        try (Cursor cursor = context.getContentResolver().query(ProviderUris.DEVICE_URI, null,
                address == null ? null : "bt_id = ?", address == null ? null : new String[]{address}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                rows.add(DeviceBarState.from(cursor));
            }
        } catch (Throwable e) {
            Log.e(TAG, "query() : Exception : " + e);
        }
        return rows;
    }

    public final synchronized ArrayList<DeviceBarState> getDevices() {
        return new ArrayList<>(devices);
    }

    public final ArrayList<DeviceBarState> getDeviceBarStates() {
        return getDevices();
    }

    public final ArrayList<DeviceBarState> getDeviceStates() {
        return getDevices();
    }

    /** The registered devices that are connected (state 2). */
    public final synchronized ArrayList<DeviceBarState> getConnectedDevices() {
        ArrayList<DeviceBarState> connected = new ArrayList<>();
        for (DeviceBarState row : devices) {
            if (row.state == 2) {
                connected.add(row);
            }
        }
        return connected;
    }

    public final DeviceBarState getDeviceByAddress(String address) {
        return getDevice(address);
    }

    /** The stored name of address, or null. */
    public final String getDeviceName(String address) {
        DeviceBarState row = getDevice(address);
        return row == null ? null : row.deviceName;
    }

    /** Reads the registry again. */
    public final void update() {
        handler.post(this::reload);
    }

    public final void updateDeviceList(boolean notify) {
        handler.post(() -> {
            reload();
            if (notify) {
                notifyDataChanged("updateDeviceList()");
            }
        });
    }

    public final void sync() {
        updateDeviceNames();
    }

    /** The registered devices managed by the package key, or all of them for null. */
    public static ArrayList<DeviceBarState> getDeviceList(String key) {
        DeviceFilter filter = Application.settingsManager;
        ArrayList<DeviceBarState> rows = filter == null ? new ArrayList<>() : filter.getDevices();
        if (key != null) {
            rows.removeIf(row -> !key.equals(row.filterKey));
        }
        return rows;
    }

    /** Drops from rows the devices that this app does not manage. */
    public static void filter(ArrayList<DeviceBarState> rows) {
        rows.removeIf(row -> !isFiltered(row.filterKey));
    }

    /** The registry row of address, or null. */
    public final synchronized DeviceBarState getDevice(String address) {
        for (DeviceBarState row : devices) {
            if (row.address != null && row.address.equalsIgnoreCase(address)) {
                return row;
            }
        }
        return null;
    }

    /** The rows the registry holds for address, read now. */
    public static ArrayList<DeviceBarState> getOldProviderData(String address) {
        return query(Application.instance, address);
    }

    /** Tells the app the registry changed. */
    public static void notifyDataChanged(String reason) {
        Log.i(TAG, "notifyDataChanged() : " + reason);
        Context context = Application.instance;
        if (context != null) {
            context.sendBroadcast(new Intent(ACTION_DB_UPDATED).setPackage(context.getPackageName()));
        }
    }

    /** Reads the registry again. */
    public static void refresh() {
        DeviceFilter filter = Application.settingsManager;
        if (filter != null) {
            filter.handler.post(filter::reload);
        }
    }

    /** Brings the stored names in line with the Bluetooth system's. */
    public static void synchronize() {
        DeviceFilter filter = Application.settingsManager;
        if (filter == null) {
            return;
        }
        for (DeviceBarState row : filter.getDevices()) {
            filter.handler.post(new DeviceRegistryTask(row.address, 1));
        }
    }

    /** Brings each registered device's stored name in line with the Bluetooth system's. */
    public final void updateDeviceNames() {
        for (DeviceBarState row : getDevices()) {
            handler.post(new DeviceRegistryTask(row.address, 1));
        }
    }

    /**
     * Recomputes each registered device's connection state (2 when a headset, A2DP or LE audio
     * profile is connected, else 1 for a paired device) and tells the app when one changed.
     */
    public final void updateConnectionState() {
        boolean changed;
        synchronized (this) {
            changed = applyConnectionState(devices);
        }
        if (changed) {
            notifyDataChanged("updateConnectionState()");
        }
    }

    private static boolean applyConnectionState(ArrayList<DeviceBarState> rows) {
        app.bluetooth.BluetoothManager manager = Application.bluetoothManager;
        boolean changed = false;
        for (DeviceBarState row : rows) {
            BluetoothDevice device = piano.BluetoothUtil.getDevice(row.address);
            if (device == null) {
                continue;
            }
            boolean connected = (manager != null && (manager.getHeadsetState(device) == 2 || manager.getA2dpState(device) == 2))
                    || LeAudioConnectionState.getIntegratedState(device) == 2;
            int state = connected ? 2 : 1;
            if (row.state != state) {
                row.state = state;
                row.connected = state;
                changed = true;
            }
        }
        return changed;
    }

    /** Deletes the rows of earbuds that are no longer paired, except the ignored ones. */
    public static void cleanUp() {
        DeviceFilter filter = Application.settingsManager;
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        if (filter == null || adapter == null) {
            return;
        }
        HashSet<String> bonded = new HashSet<>();
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                bonded.add(device.getAddress().toUpperCase());
            }
        } catch (SecurityException e) {
            Log.e(TAG, "cleanUp() : " + e.getMessage());
            return;
        }
        for (DeviceBarState row : filter.getDevices()) {
            if (row.address != null && !bonded.contains(row.address.toUpperCase()) && !filter.ignoreList.contains(row.address)) {
                filter.handler.post(new DeviceRegistryTask(row.address, 0));
            }
        }
    }

    /** Whether the registry entry with this key is managed by this app. */
    public static boolean isFiltered(String key) {
        Context context = Application.instance;
        return key != null && context != null && key.equals(context.getPackageName());
    }

    /** Whether some registered earbuds are of this model. */
    public static boolean matches(String model) {
        DeviceFilter filter = Application.settingsManager;
        if (model == null || filter == null) {
            return false;
        }
        for (DeviceBarState row : filter.getDevices()) {
            if (model.equals(row.model)) {
                return true;
            }
        }
        return false;
    }

    /** The registry's device type of earbuds, the one kind this app manages (see plugin.battery). */
    public static final String TYPE_EARBUD = "earbud";

    /** Whether a registry row of this device type is earbuds this app can open. */
    public static boolean isSupported(String deviceType) {
        return TYPE_EARBUD.equalsIgnoreCase(deviceType);
    }

    /** Whether the device is registered here. */
    public static boolean isSupportedDevice(BluetoothDevice device) {
        DeviceFilter filter = Application.settingsManager;
        return device != null && filter != null && filter.getDevice(device.getAddress()) != null;
    }

    /** Whether the device is registered, or carries the name of registered earbuds. */
    public static boolean isNameMatch(BluetoothDevice device) {
        if (isSupportedDevice(device)) {
            return true;
        }
        String name;
        try {
            name = device == null ? null : device.getName();
        } catch (SecurityException e) {
            return false;
        }
        return name != null && matches(name);
    }

    /** The registry's thread. */
    public static final class Worker {
        public final HandlerThread thread = new HandlerThread(TAG);
        public final Handler handler;

        Worker() {
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        public void release() {
            handler.removeCallbacksAndMessages(null);
            thread.quitSafely();
        }
    }

    /** Follows the paired devices: a device unpaired from the phone leaves the registry. */
    public static final class EventListener extends BroadcastReceiver {
        private final Context context;

        EventListener(Context context) {
            this.context = context;
            ContextCompat.registerReceiver(context, this, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        }

        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR) == BluetoothDevice.BOND_NONE) {
                cleanUp();
            }
        }

        public void unregister() {
            context.unregisterReceiver(this);
        }
    }
}
