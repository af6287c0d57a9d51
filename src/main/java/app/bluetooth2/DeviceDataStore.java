package app.bluetooth2;

import androidx.datastore.core.DataStore;

/**
 * The store of the connected device's data, once it is opened.
 */
public final class DeviceDataStore {
    public final DataStore<?> store;

    public DeviceDataStore(DataStore<?> store) {
        this.store = store;
    }
}
