/*
 * Observer on the host activity's lifecycle: ON_CREATE sets isAfterOnCreate so the first resume
 * does not count, and ON_RESUME clears isAfterOnCreate and isAfterBackgrounded, closing the window
 * in which needToLaunch2 can return true.
 */
package com.samsung.accessory.obsato.module.home.customView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import logging.AppLog;

class OnResumeLauncherResumeObserver implements LifecycleObserver {
    public final OnResumeLauncher launcher;

    public OnResumeLauncherResumeObserver(OnResumeLauncher launcher){
        this.launcher = launcher;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreated() {
        AppLog.info("Piano_OnResumeLauncher", "onActivityCreated()");
        launcher.isAfterOnCreate = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        AppLog.info("Piano_OnResumeLauncher", "onActivityResumed()");
        launcher.isAfterOnCreate = false;
        launcher.isAfterBackgrounded = false;
    }
}
