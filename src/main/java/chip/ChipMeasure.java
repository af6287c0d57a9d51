package chip;

import android.bluetooth.BluetoothDevice;

import com.samsung.accessory.obsato.Application;

/**
 * Earbuds link helpers: the checksum that closes each message sent to the earbuds, and which
 * device of an LE audio pair the app knows as the earbuds.
 */
public final class ChipMeasure {
    private ChipMeasure() {
    }

    /** CRC-16 (polynomial 0x1021, start value 0) of the first length bytes. */
    public static int checksum(int length, byte[] bytes) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /** Whether device is the earbuds the core service connects to (by address). */
    public static boolean isPrimaryDevice(BluetoothDevice device) {
        return device != null && Application.coreService != null
                && device.getAddress().equals(Application.coreService.deviceAddress);
    }
}
