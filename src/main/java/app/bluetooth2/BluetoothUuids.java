/*
 * Parses one fixed Bluetooth UUID string at class load into a shared ParcelUuid constant.
 */
package app.bluetooth2;

import android.os.ParcelUuid;

public abstract class BluetoothUuids {

    public static final ParcelUuid HANDSFREE_UUID;

    static {
        ParcelUuid uuid = ParcelUuid.fromString("0000111E-0000-1000-8000-00805F9B34FB");
        HANDSFREE_UUID = uuid;
    }
}
