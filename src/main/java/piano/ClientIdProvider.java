package piano;

import android.content.Context;

import app.resources2.StringIds;
import app.selloff.DeviceUtils;

/**
 * The client id the app gives the account service with its requests (the app id of its account
 * registration: one for the maker's phones and one for other phones), and the request code of
 * the parent's-approval screen for a child account.
 */
public final class ClientIdProvider {
    /** The request code the child-account approval screen answers with. */
    public static final int requestCode = 1003;

    private ClientIdProvider() {
    }

    public static String getClientId(Context context) {
        int id = DeviceUtils.isSamsungDevice() ? StringIds.samsung_account_app_id : StringIds.non_samsung_account_app_id;
        return context.getString(id);
    }
}
