package androidx.compose.ui.platform;

import app.dashboard.DeviceRecord;

import java.util.Comparator;

/**
 * Orders the home screen's device records by deviceOrder, lowest first (HomeBroadcastReceiver
 * sets a new record's order from its pairing time before sorting). kind and owner are the values
 * the caller passes; the order does not depend on them.
 */
public final class e0_2 implements Comparator {
    public final int kind;
    public final Object owner;

    public e0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((DeviceRecord) first).deviceOrder, ((DeviceRecord) second).deviceOrder);
    }
}
