/*
 * Runs one deferred action chosen by `kind`. Kind 0 stores a consumer-modified error status when
 * the auto-update state is marked modified. Kinds 2 to 5 each set one blocking flag back to false
 * on a click listener or a widget provider. Kind 7 clears the find-earbuds runnable, and kind 8
 * starts session 1 only while a session is active. Kind 1 does nothing.
 */
package app.midetix;

import android.os.Handler;

import logging.AppLog;
import update.AutoUpdateManager;
import app.findmy.FindMyEarbuds;
import app.fota.FotaController;
import app.ui3.DebouncedClickListener;
import widget2.WidgetUtil;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.samsung.accessory.obsato.core.appwidget.WidgetBudsControllerProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.obsato.core.appwidget.facewidget.FaceWidgetProvider;
import fota.FotaErrorCode;

public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                if (AutoUpdateManager.updateState.modified) {
                    app.fota.FotaStateManager.setStatus(FotaErrorCode.ERROR_CONSUMER_MODIFIED);
                    return;
                }
                return;
            case 1:
                // The scheduler receiver's completion callback: nothing to do.
                return;
            case 2:
                // Kinds 2 to 5 only write a static flag, so running one of them twice does no
                // harm.
                DebouncedClickListener.clickBlocked = false;
                return;
            case 3:
                WidgetBudsControllerProvider.clickBlocked = false;
                return;
            case 4:
                CoverWidgetMasterProvider.isBlocking = false;
                return;
            case 5:
                FaceWidgetProvider.quickControlBlocked = false;
                return;
            case 7:
                Handler handler = FindMyEarbuds.handler;
                FindMyEarbuds.setRunnable(null);
                return;
            case 8:
                if (FotaController.instance.getActiveSession() != null) {
                    FotaController.startSession(1);
                    return;
                }
                return;
            // This branch also handles kind 6 and any value above 8, so an unlisted kind ends up
            // requesting the audio cast proxy.
            default:
                AppLog.log("SemBluetoothAudioCast", "retryToGetProxy() : run()");
                WidgetUtil.requestAudioCastProxy();
                return;
        }
    }
}
