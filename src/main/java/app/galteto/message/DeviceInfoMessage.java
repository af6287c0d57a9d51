/*
 * Describes the phone to the device. The no-argument constructor fills in the protocol version,
 * platform and SDK level, and buildPayload sends them as three bytes. The parsing constructor
 * leaves platform and sdkVersion at zero.
 */
package app.galteto.message;

import android.os.Build;

import app.selloff.DeviceUtils;

public final class DeviceInfoMessage extends SppMessage {
    public final byte protocolVersion;
    public int sdkVersion;
    public byte platform;

    public DeviceInfoMessage(byte[] payload) {
        super(payload);
        this.protocolVersion = 1;
        byte reportedPlatform = payload[4];
    }

    public DeviceInfoMessage() {
        super((byte) 0x88);
        this.protocolVersion = 1;
        // The value is 1 on a device that DeviceUtils reports as Samsung, and 2 otherwise.
        this.platform = !DeviceUtils.isSamsungDevice() ? (byte) 2 : (byte) 1;
        this.sdkVersion = Build.VERSION.SDK_INT;
    }

    @Override
    public byte[] buildPayload() {
        byte[] bytes = new byte[3];
        bytes[0] = this.protocolVersion;
        bytes[1] = this.platform;
        // Only the low eight bits of the SDK level are sent.
        bytes[2] = (byte) this.sdkVersion;
        return bytes;
    }
}
