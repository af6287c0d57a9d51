package com.samsung.accessory.obsato.module.setupwizard;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.elsanor.AccountLog;

/**
 * Hears the account sign-in screen's result for the setup wizard's account step: on RESULT_OK the
 * wizard moves on to the terms screen; otherwise the step stays open (delegates.Dispatcher's kind
 * 20).
 */
public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ElsaNorActivity activity;

    public SignInResultCallback(ElsaNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ElsaNorActivity activity = this.activity;
        AccountLog.logDebug("ElsaNorActivity", new StringBuilder("SA sign in successful: ").append(result.getResultCode() == -1).toString());
        // The activity moves on only on RESULT_OK; otherwise it stays open.
        if (result.getResultCode() == -1) {
            activity.startActivity(new Intent(activity, TermsAndConditionsActivity.class));
            activity.finish();
        }
    }
}
