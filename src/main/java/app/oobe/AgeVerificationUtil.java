/*
 * Decides whether a child-account or age-verification gate applies and reports the answer through
 * a callback. checkAgeVerification is the entry point. A null context gives false. A Korea model
 * gives true for a family child account and otherwise goes to requestAgeVerification, which asks
 * for an SA token and passes the outcome through AgeVerificationCallback. Models that need a
 * child-account check get the isFamilyAndChildAccount result. Every other model gets false.
 * isFamilyAndChildAccount combines a metadata version from an installed package with a
 * content-provider query.
 */
package app.oobe;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.samsung.accessory.obsato.Application;

import app.setup.BooleanResultCallback;

import app.setup.terms.AgeVerificationCallback;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.selloff.DeviceUtils;

import app.util2.AppUtils;

import kotlin.jvm.functions.Function1;

import logging.AppLog;

import piano.ClientIdProvider;

import bridge.CallbackBridge;

import intents.IntentFilterUtil;

public abstract class AgeVerificationUtil {
    public static final String TAG = IntentFilterUtil.concat("OOB:", Reflection.getOrCreateKotlinClass(AgeVerificationUtil.class).getSimpleName());
    
    /**
     * A null context sends null, not a Boolean, to the listener. Otherwise the answer arrives
     * later through AgeVerificationCallback in mode 1, wrapping the listener.
     */
    public static void requestAgeVerification(Context context, Function1 listener) {
        Log.i(TAG, "isAgeVerificationNeeded invoked");

        if (context == null) {
            Log.i(TAG, "context is null");
            listener.invoke(null);
            return;
        }
        String interfaceAppId = "";
        AgeVerificationCallback callback = new AgeVerificationCallback(1, listener);
        AppUtils.requestSaToken(Application.instance, interfaceAppId, callback);
    }
    
    
    /**
     * Returns true only when both checks pass: the account package advertises a positive provider
     * version, and the provider says the account is a child's.
     */
    public static boolean isFamilyAndChildAccount(Context context) {
        String uri = "content://com.samsung.android.elsanor.accountmanagerprovider";
        String methodName = "isChildAccount";
        
        boolean isFamilyAccount;
        boolean isChildAccount = false;
        
        PackageManager packageManager = Application.instance.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = packageManager.getApplicationInfo("com.sybebex.app.signin", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignored) {
            // account app not installed
        }
        // version stays 0 when the package is missing or has no metadata, which makes
        // isFamilyAccount false.
        float version = 0.0f;
        Bundle metaData;
        if (info != null && (metaData = info.metaData) != null) {
            version = metaData.getFloat("AccountManagerProvider", 0.0f);
        }
        AppLog.log("Piano_SamsungKidAccountUtil", "version : " + version);
        // Any positive version counts, for example 1.0 gives true, while a missing key defaults to
        // 0 and gives false.
        isFamilyAccount = version > 0.0f;
        
        if (context != null) {
            String appId = ClientIdProvider.getClientId(context);
            ContentResolver cr = context.getContentResolver();
            Bundle response = null;
            try {
                // Any exception here leaves response null, so isChildAccount stays false.
                response = cr.call(Uri.parse(uri), methodName, appId, null);
            } catch (Exception ignored) {
                ignored.getMessage();
            }
            if (response != null) {
                // A missing result_code defaults to 1, which counts as failure. The account is a
                // child's only with code 0 and the message exactly "true".
                int resultCode = response.getInt("result_code", 1);
                String resultMessage = response.getString("result_message", "");
                AppLog.log("Piano_SamsungKidAccountUtil", "isChildAccount() resultCode : " + resultCode);
                AppLog.log("Piano_SamsungKidAccountUtil", "isChildAccount() resultMessage : " + resultMessage);
                isChildAccount = resultCode == 0 && Intrinsics.areEqual("true", resultMessage);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("isFamilyAndChildAccount : [");
        sb.append(isFamilyAccount);
        sb.append("]");
        sb.append("[");
        sb.append(isChildAccount);
        sb.append("]");
        
        Log.i(TAG, sb.toString());
        if (isFamilyAccount && isChildAccount) return true;
        return false;
    }
    
    /**
     * The listener is called exactly once. It is called at once on every path except the Korea
     * non-child case, where it answers later through the token request.
     */
    public static void checkAgeVerification(Context context, BooleanResultCallback listener) {
        // 1. Null Check
        if (context == null) {
            listener.invoke(false);
            return;
        }
        
        // 2. Korea Region
        if (DeviceUtils.isKoreaModel(DeviceUtils.getModelCode())) {
            Log.i(TAG, "needToShowAgeVerification invoked: Korea model");
            
            if (isFamilyAndChildAccount(context)) {
                listener.invoke(true);
                return;
            }
            
            // Adapts the BooleanResultCallback into the Function1 that requestAgeVerification
            // passes on.
            CallbackBridge c2 = new CallbackBridge(2,listener);
            requestAgeVerification(context, c2);
            return;
        }
        
        if (DeviceUtils.requiresChildAccountCheck(DeviceUtils.getModelCode())) {
            if (isFamilyAndChildAccount(context)) {
                listener.invoke(true);
                return;
            }
            listener.invoke(false);
            return;
        }
        listener.invoke(false);
        return;
    }
}
