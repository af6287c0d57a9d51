/*
 * Stand-in for the maker's framework lock-screen helper. The lock screen counts as disabled when
 * the keyguard is not secured (no PIN, pattern or password), as KeyguardManager reports it.
 */
package com.samsung.android.widget;

import android.app.KeyguardManager;
import android.content.Context;

public class SemLockPatternUtils {
    private final Context context;

    public SemLockPatternUtils(Context context) {
        this.context = context;
    }

    public boolean isLockScreenDisabled(int userId) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && !keyguardManager.isKeyguardSecure();
    }
}
