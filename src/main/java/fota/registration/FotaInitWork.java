/*
 * FotaInitWork is a singleton holding a unique work name and tag, each suffixed with the app's
 * package name, plus a slot for the registration work. Both strings are built when the class
 * loads, so Application.instance must exist by then.
 */
package fota.registration;

import app.core.DispatchHolder;


public final class FotaInitWork {
    public static final FotaInitWork INSTANCE = new FotaInitWork();
    public final String workName = "FotaInitDeviceWork_" + com.samsung.accessory.obsato.Application.instance.getPackageName();
    public final String workTag = "FotaInitDeviceWorkTag_" + com.samsung.accessory.obsato.Application.instance.getPackageName();
    public DispatchHolder registrationWork;
}
