/*
 * A Runnable that acts on the home activity: mode 0 reloads it, and any other mode restarts the
 * app.
 */
package app.home;

import com.samsung.accessory.obsato.module.home.activity.HomeActivity;

import app.selloff.DeviceUtils;

public final class HomeRestartTask implements Runnable {

    public final int mode;

    public final HomeActivity activity;

    public HomeRestartTask(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = mode;
        HomeActivity activity = this.activity;
        switch(i) {
            case 0: {
                activity.reload();
                return;
            }
            default: {
                // The restarting flag is cleared before the activity stack is finished and the
                // app's package is launched again.
                DeviceUtils.setRestarting(activity, false);
                activity.hostActivity.finishAffinity();
                DeviceUtils.launchApp(activity.hostActivity.getPackageName());
                return;
            }
        }
    }
}
