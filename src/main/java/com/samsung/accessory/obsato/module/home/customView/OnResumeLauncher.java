/*
 * Decides, on a resume after the app came back from the background, whether to launch the plugin
 * of another connected device, and then launches it. The resume observer marks ON_CREATE and
 * clears both flags on ON_RESUME; the stop observer marks ON_STOP of the whole process.
 * needToLaunch2 picks the device and stores it in pendingDevice, which launchPlugin2 reads, so
 * they must be called in that order.
 */
package com.samsung.accessory.obsato.module.home.customView;

import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.provider.DeviceBarState;
import app.selloff.DeviceUtils;

import common.LogUtil;

import com.samsung.accessory.obsato.Application;

import database.DeviceFilter;

import java.util.ArrayList;

import logging.AppLog;

public final class OnResumeLauncher {
    public final LifecycleObserver stopObserver = new OnResumeLauncherStopObserver(this);
    public final LifecycleObserver resumeObserver = new OnResumeLauncherResumeObserver(this);
    public final androidx.appcompat.app.AppCompatActivity activity;
    public boolean isAfterBackgrounded;
    public boolean isAfterOnCreate;
    public DeviceBarState pendingDevice;

    public OnResumeLauncher(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
        // resumeObserver watches the host; stopObserver goes on the process lifecycle.
        activity.getLifecycle().addObserver(this.resumeObserver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(
                this.stopObserver);
    }

    /**
     * Since ON_RESUME clears both flags, this can return true only when called before that
     * clearing in the same resume.
     */
    public final boolean needToLaunch2() {
        this.pendingDevice = null;
        LogUtil.logValue(new StringBuilder("needToLaunch() : mIsAfterOnCreate=").append(this.isAfterOnCreate).append(", mIsAfterBackgrounded="), this.isAfterBackgrounded, "Piano_OnResumeLauncher");
        if (!this.isAfterOnCreate && this.isAfterBackgrounded) {
            String curMac = DeviceUtils.getDeviceAddress();
            ArrayList<DeviceBarState> list = Application.settingsManager.getDevices();
            DeviceBarState deviceBar = null;

            for (DeviceBarState deviceBarState : list) {
                if (DeviceUtils.isSameAddress(deviceBarState.address, curMac)) {
                    deviceBar = deviceBarState;
                    break;
                }
            }

            if (deviceBar == null) {
                Log.e("Piano_OnResumeLauncher", "needToLaunch() : curDevice is null");
                return false;
            }

            // State 2 of the current device ends the check with false; only a current device not
            // in state 2 leads to the search.
            boolean connected = deviceBar.connectionState == 2;
            if (connected) {
                return false;
            }

            // Look for another supported device that is connected
            for (DeviceBarState deviceBarState : list) {
                if (DeviceFilter.isSupported(deviceBarState.deviceType) && !DeviceUtils.isSameAddress(deviceBarState.address, curMac) && deviceBarState.connectionState == 2) {
                    deviceBar = deviceBarState;
                    break;
                }
                // Reset after each non-matching item, so deviceBar, which still held the current
                // device, ends null unless a match broke the loop.
                deviceBar = null;
            }
            this.pendingDevice = deviceBar;
            if (deviceBar != null) {
                AppLog.info("Piano_OnResumeLauncher", "needToLaunch() : " + this.pendingDevice.deviceName);
                return true;
            }
        }
        return false;
    }

    public final void launchPlugin2() {
        DeviceBarState pdv = this.pendingDevice;
        if (pdv != null) {
            AppLog.info("Piano_OnResumeLauncher", "launchPlugin() : " + pdv.deviceName);
            String currentMacAddress = DeviceUtils.getDeviceAddress();
            // The current address is read again here, not the one needToLaunch2 compared against.
            DeviceUtils.launchPlugin(activity, currentMacAddress, pdv.address, pdv.pluginName);
        } else {
            Log.e("Piano_OnResumeLauncher", "launch() : null");
        }

    }
}
