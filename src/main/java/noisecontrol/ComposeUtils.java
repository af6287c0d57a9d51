package noisecontrol;

import android.content.Context;
import android.widget.Toast;

import com.samsung.accessory.obsato.Application;

import app.galteto.message.NoiseControlMessage;
import app.resources2.StringIds;

/**
 * Switches the earbuds' noise control: off (0), noise cancelling (1) or ambient sound (2). The
 * mode goes to the earbuds as a noise-control message. Switching a mode on needs connected
 * earbuds; without them nothing is sent, the answer is false and, when asked, a toast says to put
 * the earbuds in.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Sends mode to the earbuds whatever their state. */
    public static void setNoiseControlMode(int mode) {
        Application.coreService.sendMessage(new NoiseControlMessage((byte) mode));
    }

    /** Turns noise cancelling on; false when the earbuds are not connected. */
    public static boolean setNoiseCanceling(Context context, boolean showToast) {
        return switchOn(context, 1, showToast);
    }

    /** Turns ambient sound on; false when the earbuds are not connected. */
    public static boolean enableAmbientSound(Context context, boolean showToast) {
        return switchOn(context, 2, showToast);
    }

    /**
     * An ambient-sound setting may be switched on: the earbuds are connected. Otherwise a toast
     * says to put them in and the answer is false.
     */
    public static boolean isSupported(Context context) {
        return isConnected(context, true);
    }

    private static boolean isConnected(Context context, boolean showToast) {
        if (!Application.coreService.isConnected()) {
            if (showToast) {
                Toast.makeText(context, context.getString(StringIds.put_in_both_earbuds_to_continue), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    private static boolean switchOn(Context context, int mode, boolean showToast) {
        if (!isConnected(context, showToast)) {
            return false;
        }
        setNoiseControlMode(mode);
        return true;
    }
}
