package agreement;

import android.app.Activity;

import app.util2.AppUtils;

import reagree.ReAgreeDialog;

/**
 * Whether the user must agree to the updated terms before using the app further. The home screen
 * requests it when the terms changed, and shows the re-agree dialog while it is required; going
 * on to the terms screen from the dialog answers the request.
 */
public final class ReAgreeManager {
    private static final String PREF_KEY_REQUIRED = "preference_terms.reagree_required";

    private ReAgreeManager() {
    }

    public static boolean isRequired() {
        return AppUtils.getBoolean(PREF_KEY_REQUIRED, false);
    }

    public static void request() {
        AppUtils.putBoolean(PREF_KEY_REQUIRED, true);
    }

    /** The user went on to agree to the updated terms. */
    public static void answered() {
        AppUtils.putBoolean(PREF_KEY_REQUIRED, false);
    }

    public static ReAgreeDialog createDialog(Activity activity) {
        return new ReAgreeDialog(activity);
    }
}
