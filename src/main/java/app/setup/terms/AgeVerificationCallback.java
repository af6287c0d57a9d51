/*
 * Receives a token result and sends it down one of two paths chosen by type. Type 0 sets a terms
 * helper's age-only mode and refreshes its checkbox on the UI thread. Any other type passes the
 * parsed age, or null, to a Kotlin function.
 */
package app.setup.terms;

import android.util.Log;

import account.token.TokenCallback;

import app.oobe.AgeVerificationUtil;


import kotlin.jvm.internal.Intrinsics;

import app.wbxml.WbxmlBody;

import app.age.AgeUtils;

import kotlin.jvm.functions.Function1;

public final class AgeVerificationCallback implements TokenCallback {
    public final int type;
    public final Object target;

    public AgeVerificationCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onTokenReceived(WbxmlBody tokenBody) {
        int type = this.type;
        Object target = this.target;
        // Only type 0 is special. Every other value falls to default and treats target as a
        // Function1.
        switch (type) {
            default: {
                Function1 listener = (Function1) target;
                String TAG = AgeVerificationUtil.TAG;

                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(tokenBody, "data");
                String age = tokenBody.value;
                // A null or empty value counts as invalid, and the listener then receives null
                // instead of a number.
                boolean invalid = age == null || age.length() == 0;

                String TAGG = AgeVerificationUtil.TAG;
                if (invalid) {
                    Log.i(TAGG, "isAgeVerificationNeeded invoked age data invalid");
                    listener.invoke(null);
                } else {
                    int ageValue = AgeUtils.parseAge(age);
                    Log.i(TAGG, "isAgeVerificationNeeded invoked " + ageValue);
                    listener.invoke(ageValue);
                }
                break;
            }
            case 0: {
                ChinaTermsImpl chinaTermsImpl = (ChinaTermsImpl) target;
                chinaTermsImpl.getClass();
                // Ages under 14 turn on age-only mode. For example, 13 gives true and 14 gives
                // false.
                chinaTermsImpl.ageOnlyMode = AgeUtils.parseAge(tokenBody.value) < 14;
                // runOnUiThread makes the checkbox change happen on the UI thread, whatever thread
                // delivered the token.
                chinaTermsImpl.activity.runOnUiThread(new AgeCheckboxUpdater(chinaTermsImpl));
            }
        }
    }
}
