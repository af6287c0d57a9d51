package storage;

import androidx.datastore.core.DataStore;

/**
 * A handle on a widget's layout store.
 */
public final class StoreHandle {
    public final DataStore<?> store;

    public StoreHandle(DataStore<?> store) {
        this.store = store;
    }
}
