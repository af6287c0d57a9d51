package app.contract;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.elsanor.AccountLog;

/**
 * Receives the answer to the account permission request of the settings screen: each asked
 * permission with whether it was granted, written to the account log. The screen reads the
 * account again on its next resume, so nothing else is needed here.
 */
public final class LaunchContract implements ActivityResultCallback<Map<String, Boolean>> {
    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            AccountLog.logInfo("SettingsActivity", "permission " + entry.getKey() + " granted: " + entry.getValue());
        }
    }
}
