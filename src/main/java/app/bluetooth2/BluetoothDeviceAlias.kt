/*
 * Finds a display name for a Bluetooth device: it tries the reflective semGetAlias, then getAlias,
 * then the plain name, and returns the first that gives a string, or null.
 */
package app.bluetooth2

import android.bluetooth.BluetoothDevice

class BluetoothDeviceAlias(val device: BluetoothDevice) {
    fun getDisplayName(): String? {
        // A missing method, a thrown error or a null result makes the cast fail, and runCatching
        // turns that into null so the next source is tried.
        var s: String? = runCatching {
            BluetoothDevice::class.java.getMethod("semGetAlias").invoke(device) as String
        }.getOrNull()
        if (s == null) {
            s = runCatching {
                BluetoothDevice::class.java.getMethod("getAlias").invoke(device) as String
            }.getOrNull()
        }
        if (s == null) {
            s = runCatching {
                device.name
            }.getOrNull()
        }
        return s
    }
}
