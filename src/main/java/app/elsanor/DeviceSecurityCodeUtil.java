/*
 * Returns a per-device code that is worked out once per process and then served from cachedCode.
 * When DeviceUtils.isSamsungDevice() is true, the code is read from the DEVICE_SECURITY_CODE
 * preference, or generated and saved there first, so it survives restarts; otherwise the
 * ANDROID_ID secure setting is used.
 */
package app.elsanor;

import static app.elsanor.AccountLog.logDebug;
import static app.elsanor.AccountLog.logInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.selloff.DeviceUtils;
import prefs.PrefStore;

import com.samsung.accessory.obsato.Application;

import java.security.SecureRandom;
import java.util.Random;

public abstract class DeviceSecurityCodeUtil {
    public static final PrefStore store = new PrefStore(Application.instance);
    public static String cachedCode = "";

    public static String getDeviceSecurityCode(Context ctx) {
        final String tag = "SaDeviceSecurityCodeUtil";
        logInfo(tag, "getDeviceSecurityCode");

        // An empty cache triggers the lookup again, so a null or empty ANDROID_ID is fetched anew
        // on every call.
        if (TextUtils.isEmpty(cachedCode)) {
            if (DeviceUtils.isSamsungDevice()) {
                String securityCode = store.getString("DEVICE_SECURITY_CODE");
                if (securityCode.isBlank()) {
                    StringBuilder securityCodeBuilder = new StringBuilder();
                    final int digitsToGenerate = 4;
                    final Random random = new SecureRandom();
                    for (int i = 0; i <= digitsToGenerate - 1; i++) {
                        // nextInt(90000000) gives 0 to 89999999, so each chunk is an 8-digit
                        // number from 10000000 to 99999999, and four chunks make a 32-digit
                        // string.
                        securityCodeBuilder.append(random.nextInt(90000000) + 10000000);
                    }
                    if (!securityCodeBuilder.toString().isBlank()) {
                        securityCode = securityCodeBuilder.toString();
                        cachedCode = securityCode;
                        store.putString("DEVICE_SECURITY_CODE",
                                securityCode);
                    }
                } else {
                    cachedCode = securityCode;
                }
            } else {
                @SuppressLint("HardwareIds") String phoneCode = Settings.Secure.getString(ctx.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                cachedCode = phoneCode;
            }
            // Only whether the code is empty is logged, never its value.
            logDebug(tag, "getDeviceSecurityCode, result = " + (TextUtils.isEmpty(cachedCode) ? "empty" : "***"));
        }
        return cachedCode;
    }
}
