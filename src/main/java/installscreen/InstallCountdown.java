package installscreen;

import android.app.Activity;

import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;

import installconfirm.InstallConfirmScreen;
import installconfirm.InstallHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

import kotlinx.coroutines.c0_2;

import log.FotaLog;

import torritix.resources.StringRes;

/**
 * The install confirm screen's countdown, shared by every instance of the screen: it shows the
 * seconds left on the install button each second and installs when they reach zero. Lock the
 * instance while reading or changing its state.
 */
public final class InstallCountdown implements Runnable {
    public static final InstallCountdown INSTANCE = new InstallCountdown();

    public WeakReference<InstallConfirmScreen> viewRef = new WeakReference<>(null);
    public WeakReference<InstallHelper> helperRef = new WeakReference<>(null);
    public boolean running;
    public int secondsLeft;
    public ScheduledExecutorService executor;

    /** One tick: a second less, and the install at zero. */
    @Override
    public final synchronized void run() {
        secondsLeft--;
        if (secondsLeft > 0) {
            updateCountdown(secondsLeft);
            return;
        }
        FotaLog.debug("countdown finished");
        stop();
        InstallConfirmScreen view = viewRef.get();
        if (view instanceof XUIInstallConfirmActivity) {
            XUIInstallConfirmActivity activity = (XUIInstallConfirmActivity) view;
            activity.runOnUiThread(() -> activity.presenter.onSecondButtonClicked());
        }
    }

    public final synchronized void updateCountdown(int seconds) {
        InstallConfirmScreen view = viewRef.get();
        if (!(view instanceof XUIInstallConfirmActivity)) {
            return;
        }
        XUIInstallConfirmActivity activity = (XUIInstallConfirmActivity) view;
        String text = com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_INSTALL_NOW) + " (" + seconds + ")";
        ((Activity) activity).runOnUiThread(() -> {
            if (activity.bottomBarView != null) {
                activity.bottomBarView.secondButton.setText(text);
            }
        });
    }

    public final synchronized void stop() {
        running = false;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
