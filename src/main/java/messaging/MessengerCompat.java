package messaging;

import android.os.IBinder;

/**
 * A messenger reached through the compat messenger interface's binder.
 */
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
