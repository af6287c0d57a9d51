package piano;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A broadcast receiver that names its own actions: whoever registers it asks it to fill the
 * intent filter (see CommonUtil.registerReceiverSafely).
 */
public abstract class FilterReceiver extends BroadcastReceiver {

    /** Adds the actions this receiver listens to. */
    public abstract void addActions(IntentFilter filter);

    /** A new filter holding this receiver's actions. */
    public final IntentFilter buildFilter() {
        IntentFilter filter = new IntentFilter();
        addActions(filter);
        return filter;
    }
}
