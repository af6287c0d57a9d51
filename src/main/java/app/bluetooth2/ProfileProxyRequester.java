/*
 * Asks the default Bluetooth adapter for one profile proxy, delivered to the stored listener, at
 * most once per instance.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

public final class ProfileProxyRequester {

    public final Context context;
    public final BluetoothProfile.ServiceListener serviceListener;
    public final int profile;
    public boolean requested;

    public ProfileProxyRequester(Context context, ProfileServiceListener serviceListener, int profile) {
        this.context = context;
        this.serviceListener = serviceListener;
        this.profile = profile;
    }

    /**
     * The unlocked check skips the monitor after a success, and the recheck inside catches a
     * racing caller, whose Throwable is only logged. requested becomes true only after
     * getProfileProxy returns without throwing, so a failed call can be retried later.
     */
    public final void request2() {
        if (!requested) {
            synchronized (this) {
                try {
                    if (requested) {
                        throw new Throwable("mRequested == true");
                    }

                    BluetoothAdapter.getDefaultAdapter().getProfileProxy(this.context, this.serviceListener, this.profile);
                    requested = true;
                } catch (Throwable e) {
                    Log.e("Piano_BluetoothProfileProxyRequester", "request() : Exception : " + e.getMessage());
                }
            }
        }
    }
}
