package com.samsung.accessory.obsato.module.home.customView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import logging.AppLog;

/**
 * Registered on the process lifecycle. ON_STOP marks the launcher as backgrounded until the next ON_RESUME
 * clears it.
 */
class OnResumeLauncherStopObserver implements LifecycleObserver {
    public final OnResumeLauncher launcher;

    public OnResumeLauncherStopObserver(OnResumeLauncher launcher){
        this.launcher = launcher;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        AppLog.info("Piano_OnResumeLauncher", "onAppBackgrounded()");
        launcher.isAfterBackgrounded = true;
    }
}
