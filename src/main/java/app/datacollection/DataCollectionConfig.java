/*
 * Decides whether Firebase data collection is enabled by default for the named app instance, and
 * fixes the answer once at construction. A value saved in device-protected shared preferences
 * takes precedence. Without one, the app manifest's meta-data flag is used, and if neither is
 * present or the package lookup fails the result is true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import compat.PreviewFlags;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {

    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String str) {
        Object flagsInstance =
                PreviewFlags.lock;
        // Device-protected storage can be read before the user unlocks the device, so the setting
        // is available early in boot.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences sharedPreferences =
                storageContext.getSharedPreferences("com.google.firebase.common.prefs:"+
                        str, 0);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            // The default of true is unused here, because contains has already confirmed the key
            // exists.
            this.dataCollectionEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        // True is the result whenever the manifest lookup has no answer: no PackageManager, no
        // ApplicationInfo, no meta-data, no key, or a NameNotFoundException.
        boolean enabled = true;
        try {
            PackageManager
                    packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo
                        applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle
                            bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        this.dataCollectionEnabled = enabled;
    }
}
