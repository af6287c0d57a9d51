package com.bumptech.glide;

import android.bluetooth.BluetoothAdapter;

/**
 * Small helpers of the earbuds link and its log lines: unsigned number text, byte dumps, the
 * little-endian bytes of an int, the Bluetooth switch, and the baseline profile versions the
 * profile writer picks by API level.
 */
public final class d_2 {
    /** Profile version "015" (API 31 to 33). */
    public static final byte[] a = {'0', '1', '5', '\0'};
    /** Profile version "010" (API 30). */
    public static final byte[] b = {'0', '1', '0', '\0'};

    private d_2() {
    }

    /** The value read as unsigned 32 bits: -1 gives "4294967295". */
    public static String Z(int value) {
        return Long.toString(value & 0xFFFFFFFFL);
    }

    /** The value read as unsigned 64 bits. */
    public static String Z(long value) {
        return Long.toUnsignedString(value);
    }

    /** The byte read as unsigned: (byte) 0xFF gives "255". */
    public static String Y(byte value) {
        return Integer.toString(value & 0xFF);
    }

    /** Two uppercase hex digits per byte, separated by spaces: {0x0A, (byte) 0xFF} gives "0A FF". */
    public static String a0(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /** The four bytes of value, low byte first: 0x1234 gives {0x34, 0x12, 0, 0}. */
    public static byte[] w(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** Whether the phone has Bluetooth and it is switched on. */
    @SuppressWarnings("deprecation")
    public static boolean x() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
