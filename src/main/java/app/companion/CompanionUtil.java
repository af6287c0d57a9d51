/*
 * Checks and creates the earbuds' companion device association for this app and, on API 33 and
 * above, asks for notification access. isAssociated compares the address with each existing
 * association. associate builds a request filtered on that one address, launches the system's
 * confirmation screen and reports the outcome through EnableCallback.
 */
package app.companion;

import android.app.Activity;
import android.companion.AssociationInfo;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentSender;
import android.os.Build;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import piano.EnableCallback;

/**
 * The phone's companion device association of the earbuds (API 26+): whether the earbuds are
 * associated with this app, associating them (the system asks the user) and, once associated,
 * asking for notification access (API 33+). The callback gets null on success, else the error.
 */
public final class CompanionUtil {
    private static final String TAG = "Piano_CompanionUtil";
    /** Request code of the system's association confirmation screen. */
    public static final int REQUEST_CODE_ASSOCIATE = 1003;

    private CompanionUtil() {
    }

    /**
     * Resolved from the application instance; isAssociated treats a null result as no association.
     */
    private static CompanionDeviceManager manager() {
        return (CompanionDeviceManager) Application.instance.getSystemService(Context.COMPANION_DEVICE_SERVICE);
    }

    public static boolean isAssociated(String address) {
        if (address == null || Build.VERSION.SDK_INT < 26) {
            return false;
        }
        CompanionDeviceManager manager = manager();
        if (manager == null) {
            return false;
        }
        // Case is ignored, so an address stored in lower case still matches one given in upper
        // case.
        for (String associated : manager.getAssociations()) {
            if (address.equalsIgnoreCase(associated)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only on API 26 and above, with a non-null address that is not associated yet; below 26
     * it is always false.
     */
    public static boolean needsAssociation(String address) {
        return Build.VERSION.SDK_INT >= 26 && address != null && !isAssociated(address);
    }

    public static void associate(Activity activity, EnableCallback callback, String address) {
        CompanionDeviceManager manager = (CompanionDeviceManager) activity.getSystemService(Context.COMPANION_DEVICE_SERVICE);
        if (manager == null) {
            callback.onResponse("companion device service not available");
            return;
        }
        // setSingleDevice together with the one-address filter makes the system offer just that
        // device for confirmation.
        AssociationRequest request = new AssociationRequest.Builder()
                .addDeviceFilter(new BluetoothDeviceFilter.Builder().setAddress(address).build())
                .setSingleDevice(true)
                .build();
        // A null handler delivers these callbacks on the main thread; the callback receives null
        // on success, else the error text.
        manager.associate(request, new CompanionDeviceManager.Callback() {
            @Override
            public void onDeviceFound(IntentSender chooserLauncher) {
                try {
                    // The confirmation screen reports back to the activity under request code
                    // 1003; if it cannot be launched, the callback gets the exception text
                    // instead.
                    activity.startIntentSenderForResult(chooserLauncher, REQUEST_CODE_ASSOCIATE, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "associate() : " + e);
                    callback.onResponse(e.toString());
                }
            }

            @Override
            public void onAssociationCreated(AssociationInfo associationInfo) {
                callback.onResponse(null);
            }

            @Override
            public void onFailure(CharSequence error) {
                callback.onResponse(String.valueOf(error));
            }
        }, null);
    }

    public static void requestNotificationAccess(ComponentName component) {
        // Below API 33 the request is skipped without any result being reported.
        if (Build.VERSION.SDK_INT >= 33) {
            manager().requestNotificationAccess(component);
        }
    }
}
