/*
 * Watches one assistant setting per instance and, on each change, has AomManager send the new
 * locale or wake-up phrase to the earbuds. Changes that arrive while the core service reports no
 * connection are only logged.
 */
package aom;

import android.database.ContentObserver;
import android.os.Handler;

import com.samsung.accessory.obsato.Application;

import logging.AppLog;

public final class AomSettingsObserver extends ContentObserver {
    /**
     * 0 selects the locale path; any other value selects the wake-up phrase path.
     */
    public final int kind;
    public final AomManager manager;

    public AomSettingsObserver(AomManager manager, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                super.onChange(z);
                AppLog.log("Piano_AomManager", "bixbyLocaleCheckObserver");
                // Checks the application's core service rather than the manager's copy; a change
                // seen while disconnected is dropped, and this observer does not resend it later.
                if (!Application.coreService.isConnected()) {
                    AppLog.log("Piano_AomManager", "not connected");
                    return;
                } else {
                    AomManager.sendBixbyLocale(this.manager);
                    return;
                }
            default:
                super.onChange(z);
                AppLog.log("Piano_AomManager", "bixbyWakeupKeywordCheckObserver");
                if (!Application.coreService.isConnected()) {
                    AppLog.log("Piano_AomManager", "not connected");
                    return;
                } else {
                    AomManager.sendBixbyWakeupKeyword(this.manager);
                    return;
                }
        }
    }
}
