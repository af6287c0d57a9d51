/*
 * Holds the Settings and Device table URIs of an app registry content provider. Each URI picks one
 * of two provider authorities when the class initializes, based on DeviceUtils.isAppNameUsed().
 */
package app.provider;

import android.net.Uri;

import app.selloff.DeviceUtils;

public abstract class ProviderUris {
    public static final Uri SETTINGS_URI = DeviceUtils.isAppNameUsed() ? Uri.parse("content://com.samsung.accessory.obsato.framework.appregistry.BaseContentProvider.provider/Settings") : Uri.parse("content://com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider/Settings");
    public static final Uri DEVICE_URI = DeviceUtils.isAppNameUsed() ? Uri.parse("content://com.samsung.accessory.obsato.framework.appregistry.BaseContentProvider.provider/Device") : Uri.parse("content://com.samsung.android.uhm.framework.appregistry.BaseContentProvider.provider/Device");
}
