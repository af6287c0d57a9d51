package events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

import app.core.DispatchHolder;

/**
 * The screen receiver of a holder (kind 12): on screen off and on unlock it tells every listener
 * in the holder's set whether the user is now at the device.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    /** A listener kept in the holder's set. */
    public interface Listener {
        void onScreenStateChanged(boolean userPresent);
    }

    public final int kind;
    public final Object target;

    public DispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("Piano_DispatchReceiver", "onReceive() : " + action);
        boolean userPresent;
        if ("android.intent.action.USER_PRESENT".equals(action)) {
            userPresent = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            userPresent = false;
        } else {
            return;
        }
        Set<?> listeners = (Set<?>) ((DispatchHolder) target).second;
        // A copy, so a listener may leave the set while it is told.
        for (Object listener : new ArrayList<Object>(listeners)) {
            if (listener instanceof Listener) {
                ((Listener) listener).onScreenStateChanged(userPresent);
            }
        }
    }
}
