/*
 * Adds app action handlers to the capsule provider's shared handler map, keyed by action name,
 * while holding the provider's lock object.
 */
package capsule.handler;

import android.text.TextUtils;
import android.util.Log;

import action.ActionHandler;

import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

public final class CapsuleActionRegistry {
    public static CapsuleActionRegistry instance;

    static {
        CapsuleActionRegistry.class.getSimpleName().concat("_1.0.23");
    }

    /**
     * Only the first handler for a name is kept, so a later call with the same name leaves the map
     * unchanged. If the name equals the provider's field J, one thread waiting on the lock is
     * woken.
     */
    public static void registerHandler(String str, ActionHandler handler) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Action handler is NULL. pass valid app action handler implementation.");
        }
        // The lookup, the put and the notify all hold the same monitor. This makes the notify
        // legal and stops two registrations from racing past the null check.
        synchronized (CapsuleProvider.I) {
            if (((ActionHandler) CapsuleProvider.F.get(str)) == null) {
                CapsuleProvider.F.put(str, handler);
                if (CapsuleProvider.J != null && CapsuleProvider.J.equals(str)) {
                    Log.i("CapsuleProvider_1.0.23", "handler added: " + str);
                    // wake the caller waiting for this action's handler
                    CapsuleProvider.I.notify();
                }
            }
        }
    }
}
