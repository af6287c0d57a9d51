/*
 * Parses a cradle reply whose payload starts with a 9-byte software version and then an 11-byte
 * serial number. It logs both values, and hides the middle of the serial unless the build is
 * debuggable.
 */
package app.galteto.message;

import android.util.Log;

import com.samsung.accessory.obsato.Application;
import logging.AppLog;

import java.nio.ByteBuffer;

public final class CradleSerialMessage extends SppMessage {
    public String serialNumber;
    public String swVersion;

    public CradleSerialMessage(byte[] payload) {
        super(payload);
        serialNumber = "None";
        // These defaults are overwritten below, so after construction each field holds either
        // decoded text or null.
        swVersion = "None";
        ByteBuffer buffer = getPayloadBuffer();
        byte[] swVersionBytes = new byte[9];
        boolean swVersionNotEmpty = false;

        int i;
        for (i = 0; i < 9; i++) {
            swVersionBytes[i] = buffer.get();
            if (swVersionBytes[i] != 0) {
                swVersionNotEmpty = true;
            }
        }

        // A field of all zero bytes becomes null. Otherwise every byte goes into the string,
        // trailing zeros included, using the platform default charset.
        swVersion = swVersionNotEmpty ? new String(swVersionBytes) : null;
        byte[] serialNumberBytes = new byte[11];
        boolean serialNumberNotEmpty = false;

        for (i = 0; i < 11; i++) {
            serialNumberBytes[i] = buffer.get();
            if (serialNumberBytes[i] != 0) {
                serialNumberNotEmpty = true;
            }
        }

        serialNumber = serialNumberNotEmpty ? new String(serialNumberBytes) : null;

        if (Application.isDebuggable) {
            AppLog.log("Piano_MsgCradleSerialNumber", "spp_cradle_serial_res - serialNumber : " + this.serialNumber + ", swVersion : " + this.swVersion);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("spp_cradle_serial_res - serialNumber : ");

            String hiddenSerialNumber = "";
            try {
                if (serialNumber.length() > 6) {
                    // Keeps the first three and last three characters, so "ABC12345XYZ" loses
                    // "12345" and becomes "ABC*****XYZ". The replace call swaps every occurrence
                    // of that fragment.
                    String fragmentToHide = this.serialNumber.substring(3, this.serialNumber.length() - 3);
                    hiddenSerialNumber = this.serialNumber.replace(fragmentToHide, "*****");
                } else {
                    hiddenSerialNumber = this.serialNumber;
                }
            } catch (Exception e) {
                Log.e("Piano_MsgCradleSerialNumber", "hideSerialNumber Exception : " + e.getMessage());
            }

            sb.append(hiddenSerialNumber);
            sb.append(", swVersion : ");
            sb.append(this.swVersion);

            AppLog.log("Piano_MsgCradleSerialNumber", sb.toString());
        }
    }
}
