/*
 * Turns the current row of a registry Cursor into a plain object with public fields. from reads
 * each column by name through string and integer, which tolerate a missing column or a NULL value.
 * It then fills the alias fields (deviceAddress, name, state, connectionState, deviceFixedName,
 * filterKey, model) from values already read, so code using either name sees the same value. The
 * cursor must already sit on a row, and from neither moves nor closes it.
 */
package app.provider;

import android.database.Cursor;

/**
 * One row of the device registry (ProviderUris.DEVICE_URI): the earbuds' address, names, the
 * package that manages them (filterKey), whether they were launched last and their connection
 * state (0 disconnected, 1 paired, 2 connected).
 */
public final class DeviceBarState {
    public String address;
    public String deviceName;
    public String modelName;
    public String model;
    public String packageName;
    public String filterKey;
    /**
     * The boxed counters start at 0, so a row made without from holds zeros rather than nulls.
     */
    public Integer lastLaunch = 0;
    public Integer connected = 0;
    public int state;
    public int connectionState;
    public Integer id = 0;
    public Integer type = 0;
    public Integer profile = 0;
    public String deviceAddress;
    public String name;
    public String deviceId;
    public String aliasName;
    public String fixedName;
    public String deviceFixedName;
    public String deviceType;
    public String pluginName;
    public String modelId;

    /** Reads the current row; a column the registry does not have stays empty. */
    public static DeviceBarState from(Cursor cursor) {
        DeviceBarState row = new DeviceBarState();
        row.address = string(cursor, "bt_id");
        row.deviceName = string(cursor, "device_name");
        row.modelName = string(cursor, "model_name");
        // Prefers model_name and falls back to device_name: with model_name NULL and device_name
        // "X", model is "X"; with both NULL it is null.
        row.model = row.modelName != null ? row.modelName : row.deviceName;
        row.packageName = string(cursor, "package_name");
        row.filterKey = row.packageName;
        row.lastLaunch = integer(cursor, "last_launch");
        row.connected = integer(cursor, "connected");
        // integer never returns null, so unboxing connected into the int state cannot throw.
        row.state = row.connected;
        row.connectionState = row.state;
        row.deviceAddress = row.address;
        row.name = row.deviceName;
        row.id = integer(cursor, "_id");
        row.type = integer(cursor, "type");
        row.profile = integer(cursor, "profile");
        row.deviceId = string(cursor, "device_id");
        row.aliasName = string(cursor, "alias_name");
        row.fixedName = string(cursor, "device_fixed_name");
        row.deviceFixedName = row.fixedName;
        row.deviceType = string(cursor, "device_type");
        row.pluginName = string(cursor, "plugin_name");
        row.modelId = string(cursor, "model_id");
        return row;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getColumnIndex gives -1 for a column the cursor lacks, which is treated like NULL.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Integer integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column and a NULL both read as 0, the same as a stored 0.
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }
}
