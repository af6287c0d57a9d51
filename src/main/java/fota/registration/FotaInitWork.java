package fota.registration;

import app.core.DispatchHolder;

import kotlinx.coroutines.c0_2;

/**
 * Name and tag include the package name, so each app gets its own values.
 */
public final class FotaInitWork {
    public static final FotaInitWork INSTANCE = new FotaInitWork();
    public final String workName = "FotaInitDeviceWork_" + c0_2.l.getPackageName();
    public final String workTag = "FotaInitDeviceWorkTag_" + c0_2.l.getPackageName();
    public DispatchHolder registrationWork;
}
