package com.samsung.scsp.framework.core.identity;

import android.os.Build;

/** Stands in for the cloud SDK's description of this phone: its model and platform version. */
public class DeviceInfo {
    public String model = Build.MODEL;
    public String osVersion = Build.VERSION.RELEASE;
}
