package accessory.core;

import android.util.Log;

/**
 * The log of the earbuds link: the packets a MessageDispatcher hands over, printed with the kind
 * of message that carried them (0 and 1 carry packet bytes, 2 and up a text).
 */
public final class AccessoryCore {
    public static final String TAG = "Piano_AccessoryCore";

    public final void printPacket(int what, StringBuilder packet) {
        Log.d(TAG, "[" + what + "] " + packet);
    }
}
