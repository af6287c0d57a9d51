/*
 * Orders device records by pairingTime, earliest first, using Long.compare so large values cannot
 * overflow as subtraction could. Every kind compares the same field the same way, so kind only
 * selects between identical branches.
 */
package app.dashboard;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    public final int kind;

    public TimestampComparator(int kind) {
        this.kind = kind;
    }

    public final int compareTimestamps(DeviceRecord deviceRecord1, DeviceRecord deviceRecord2) {
        switch (kind) {
            case 0:
                long time1 = deviceRecord1.pairingTime;
                long time2 = deviceRecord2.pairingTime;
                return Long.compare(time1, time2);
            default:
                return Long.compare(deviceRecord1.pairingTime, deviceRecord2.pairingTime);
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                return compareTimestamps((DeviceRecord) first, (DeviceRecord) second);
            default:
                return compareTimestamps((DeviceRecord) first, (DeviceRecord) second);
        }
    }
}
