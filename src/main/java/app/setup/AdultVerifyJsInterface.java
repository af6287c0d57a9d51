/*
 * Bridges a JavaScript call from the age-verification web page back to its hosting activity. The
 * page passes a JSON body: its state must match the activity's expected state, and its birth date
 * decides whether the activity reports success. The activity is finished on every path.
 */
package app.setup;

import android.webkit.JavascriptInterface;

import common.LogUtil;

import debug.DebugLog;

import age.AgeUtils;

import com.samsung.accessory.obsato.module.setupwizard.AdultVerifyWebViewActivity;

import org.json.JSONObject;

public final class AdultVerifyJsInterface {
    public final AdultVerifyWebViewActivity activity;
    public AdultVerifyJsInterface(AdultVerifyWebViewActivity adultVerifyWebViewActivity) {
        this.activity = adultVerifyWebViewActivity;
    }

    @JavascriptInterface
    public void getSuccessBody(String str) {
        AdultVerifyWebViewActivity adultVerifyWebViewActivity = this.activity;
        LogUtil.verbose("getSuccessBody() : ", str, "Piano_AdultVerifyWebViewActivity");
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A mismatched state throws into the catch below, so no result is set, yet the
            // activity still finishes.
            if (!adultVerifyWebViewActivity.mExtraState.equals(jSONObject.getString("state"))) {
                throw new Exception("state does not match");
            } else if (AgeUtils.calculateAge(jSONObject.getString("birthDate")) >= 19) {
                adultVerifyWebViewActivity.setResult(-1);
            }
        } catch (Throwable th) {
            DebugLog.logWarning("getSuccessBody() : Exception() : ", th, "Piano_AdultVerifyWebViewActivity");
        }
        // Outside the try, so parse errors, a missing key or a state mismatch all still close the
        // activity.
        adultVerifyWebViewActivity.finish();
    }
}
