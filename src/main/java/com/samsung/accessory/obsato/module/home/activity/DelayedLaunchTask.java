package com.samsung.accessory.obsato.module.home.activity;

import android.content.Intent;

import launcher.ActivityLauncher;

/**
 * Starts an activity from the home screen once the delay it was posted with has passed
 * (app.receiver.TaskRunnable's kind 26).
 */
public final class DelayedLaunchTask implements Runnable {
    public final HomeOneUI8xActivity target;
    public final Intent arg;

    public DelayedLaunchTask(HomeOneUI8xActivity target, Intent arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        HomeOneUI8xActivity activity = (HomeOneUI8xActivity) target;
        Intent intent = (Intent) arg;
        ActivityLauncher.launch(activity, intent);
    }
}
