/*
 * Holds one paired device's row for the dashboard, built from explicit values, from a database
 * cursor or from a DeviceBarState. Identity rests on deviceId alone: equals and hashCode ignore
 * every other field, so two records for the same id with different status count as one in a set or
 * map. Defaults of -1 for deviceOrder and 1 for revision survive unless a constructor or an
 * optional cursor column sets them.
 */
package app.dashboard;

import android.database.Cursor;

import java.util.Objects;

import app.provider.DeviceBarState;

public final class DeviceRecord {
    public final String deviceId;
    public final String aliasName;

    public int lastLaunch;
    public int connectionStatus;
    public int batteryInfo;
    public int fotaUpdateAvailable;

    /**
     * -1 stays when the record comes from the first or DeviceBarState constructor, or from a
     * cursor with no device_order column.
     */
    public int deviceOrder = -1;

    /**
     * The six-argument constructor sets 2, and a cursor sets it only when it has a revision
     * column.
     */
    public int revision = 1;
    public byte[] image;
    public byte[] extraData;
    public String packageName;
    public final String deviceName;
    public long pairingTime;

    /**
     * Leaves packageName, image and extraData null and pairingTime 0.
     */
    public DeviceRecord(int connectionStatus, String name, String alias, String address){
        this.deviceName = name;
        this.aliasName = alias;
        this.deviceId = address;
        this.connectionStatus = connectionStatus;
    }
    public DeviceRecord(int order, long time, String pkg, String name, String alias, String address){
        this.packageName = pkg;
        this.deviceName = name;
        this.aliasName = alias;
        this.deviceId = address;
        this.pairingTime = time;
        this.lastLaunch = 0;
        this.connectionStatus = 0;
        this.batteryInfo = 0;
        this.fotaUpdateAvailable = 0;
        this.image = new byte[0];
        this.extraData = new byte[0];
        this.deviceOrder = order;
        this.revision = 2;
    }
    /**
     * The unguarded column reads assume those columns exist, since getColumnIndex returns -1 for a
     * missing one. Only device_order and revision are optional. extraData is never read here and
     * stays null.
     */
    public DeviceRecord(Cursor cursor){
        this.packageName = cursor.getString(cursor.getColumnIndex("package_name"));
        this.deviceName = cursor.getString(cursor.getColumnIndex("device_name"));
        this.aliasName = cursor.getString(cursor.getColumnIndex("alias_name"));
        this.deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
        this.lastLaunch = cursor.getInt(cursor.getColumnIndex("last_launch"));
        this.connectionStatus = cursor.getInt(cursor.getColumnIndex("connection_status"));
        this.batteryInfo = cursor.getInt(cursor.getColumnIndex("battery_info"));
        this.fotaUpdateAvailable = cursor.getInt(cursor.getColumnIndex("fota_update_available"));
        this.image = cursor.getBlob(cursor.getColumnIndex("image"));
        this.pairingTime = cursor.getLong(cursor.getColumnIndex("paring_time"));

        int index = cursor.getColumnIndex("device_order");
        if (index >= 0) {
            this.deviceOrder = cursor.getInt(index);
        }

        int rolumnIndex = cursor.getColumnIndex("revision");
        if (rolumnIndex >= 0) {
            this.revision = cursor.getInt(rolumnIndex);
        }
    }

    /**
     * pairingTime stays 0, extraData null, deviceOrder -1 and revision 1.
     */
    public DeviceRecord(DeviceBarState state) {
        this.packageName = state.packageName;
        this.deviceName = state.deviceName;
        this.aliasName = state.aliasName;
        this.deviceId = state.deviceId;
        this.lastLaunch = state.lastLaunch;
        // Only state 2 is kept, and every other value maps to 0. For example, 1 becomes 0 and 2
        // stays 2.
        this.connectionStatus = state.connectionState == 2 ? 2 : 0;
        this.batteryInfo = 0;
        this.fotaUpdateAvailable = 0;
        this.image = new byte[0];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null
                && getClass() == obj.getClass()
                && Objects.equals(this.deviceId, ((DeviceRecord) obj).deviceId);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.deviceId);
    }
}
