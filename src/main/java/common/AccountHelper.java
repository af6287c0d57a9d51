package common;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.accessory.obsato.Application;

/**
 * Keeps what the app knows of the account: whether a sign-in (an access token) is stored.
 * refresh() reads it again, for example after the account screens returned.
 */
public final class AccountHelper {
    public static final AccountHelper instance = new AccountHelper();

    public boolean signedIn;

    private AccountHelper() {
    }

    public void refresh() {
        Context context = Application.instance;
        this.signedIn = context != null && !TextUtils.isEmpty(
                context.getSharedPreferences("samsung_account_prefs", 0).getString("access_token", ""));
    }
}
