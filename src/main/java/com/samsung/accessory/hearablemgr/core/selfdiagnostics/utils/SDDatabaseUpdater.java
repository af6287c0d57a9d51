/*
 * Records in a settings content provider, per Bluetooth address, whether self-diagnostics is
 * supported for a buds device. updateDatabase writes the current device's flag first and then
 * forces "NONE" for every other registered device from three specific manager packages. getDbValue
 * reads a flag back. Each key is "wearableDiagnosticsSupport_" followed by the address, stored in
 * the provider's keyField/keyValue columns.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logEnter;
import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logError;
import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logMessageWithDetail;
import static com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog.logMessageWithTag;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;

import app.provider.DeviceBarState;
import app.provider.ProviderUris;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

import app.selloff.DeviceUtils;

import intents.IntentFilterUtil;

/**
 * The static context field would normally draw a leak warning; it is suppressed here.
 */
@SuppressLint("StaticFieldLeak")
public class SDDatabaseUpdater {

    /**
     * Holds the context from the most recent updateDatabase call and is overwritten on every call.
     */
    public static Context appContext;

    /**
     * The current device is written before the loop, so its flag reflects feature support even if
     * the later loop throws on another device.
     */
    public static void updateDatabase(Context context) {
        logEnter("SDDatabaseUpdater", "updateDatabase");

        appContext = context;
        String currentDevicebtAddress = DeviceUtils.getDeviceAddress();

        logMessageWithTag("SDDatabaseUpdater", "updateDatabase:: ", "currentDevicebtAddress: ".concat(currentDevicebtAddress));

        SDDatabaseUpdater.saveDBValue(appContext, currentDevicebtAddress);

        // The device list is cast to ArrayList, so a different list type from the settings manager
        // would throw a ClassCastException.
        for(DeviceBarState device : (ArrayList<DeviceBarState>) Application.settingsManager.getDevices()) {
            String btAddress = device.address;
            String packageName = device.packageName;

            logMessageWithTag("SDDatabaseUpdater", "disableSelfDiagnosticForAllUnselectedBudsDevices ", "btAddress " + btAddress + "packageName " + packageName);

            // A device is disabled only when its address differs from the current one and its
            // package is one of the three listed; a null address or package name here throws a
            // NullPointerException.
            if(!btAddress.equals(currentDevicebtAddress) && (packageName.equals("com.samsung.accessory.zenithmgr") ||
                    packageName.equals("com.samsung.accessory.pearlmgr") || packageName.equals("com.samsung.accessory.pianomgr"))) {
                SDDatabaseUpdater.disableSelfDiagnostic(appContext, btAddress);
            }
        }
    }

    /**
     * Returns the stored keyValue for the address, or "NONE" when no row matches, the keyValue
     * column is absent, or the query throws. When several rows match, only the first is read.
     */
    public static String getDbValue(Context context, String btaddress) {
        String dbValue = "NONE";
        String KEY = IntentFilterUtil.concat("wearableDiagnosticsSupport_", btaddress);
        Uri uri = ProviderUris.SETTINGS_URI;

        ContentResolver contentResolver = context.getContentResolver();
        final String[] selection;
        String selectionClause = "keyField=?";
        selection = new String[]{KEY};
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(uri, null, selectionClause, selection, null);

            // An empty result leaves the "NONE" default untouched.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int valueIndex = cursor.getColumnIndex("keyValue");
                logMessageWithTag("SDDatabaseUpdater", "getDBValue", "index: " + valueIndex);

                // getColumnIndex returns -1 when the column is missing, so that case also keeps
                // the default.
                if (valueIndex != -1) {
                    String value = cursor.getString(valueIndex);
                    logMessageWithTag("SDDatabaseUpdater", "getDBValue", "got value from cursor " + value);
                    dbValue = value;
                }
            }
        } catch (Exception e) {
            logError("SDDatabaseUpdater", "getDBValue", "Exception occurred: " + e.getMessage());
        }

        // The cursor is closed after the try, and it stays null if the query threw before
        // assigning it.
        if (cursor != null) {
            cursor.close();
        }

        return dbValue;
    }

    /**
     * Upserts the support flag: "SUPPORTED" when the self-diagnostic audio feature is reported as
     * supported, otherwise "NONE". Existing rows are updated and missing rows are inserted.
     */
    private static void saveDBValue(Context context, String btAddress) {
        boolean isAppInstalled = FeatureChecker.isSupported(AudioFeature.SELF_DIAGNOSTIC);

        logMessageWithTag("SDDatabaseUpdater", "saveDBValue", "isAppInstalled: " + isAppInstalled + "btAddress " + btAddress);

        String KEY = "wearableDiagnosticsSupport_".concat(btAddress);

        Uri uri = ProviderUris.SETTINGS_URI;
        String isSDSupported = isAppInstalled ? "SUPPORTED" : "NONE";
        logMessageWithTag("SDDatabaseUpdater", "saveDBValue", "isSDSupported: ".concat(isSDSupported));

        ContentResolver contentResolver = context.getContentResolver();
        String selection = "keyField=?";
        String[] selectionArgs = new String[]{KEY};

        // try-with-resources closes the lookup cursor before the method returns, including when
        // update or insert throws.
        try (Cursor mCursor = contentResolver.query(uri, null, selection, selectionArgs, null)) {

            // Any matching row means the key exists, so all rows with that key are updated in
            // place rather than duplicated.
            if (mCursor != null && mCursor.getCount() > 0) {
                logMessageWithDetail("SDDatabaseUpdater", "saveDBValue", "mCursor is not null update value");
                ContentValues values = new ContentValues();
                values.put("keyValue", isSDSupported);
                contentResolver.update(uri, values, selection, selectionArgs);
            } else {
                logMessageWithDetail("SDDatabaseUpdater", "saveDBValue", "mCursor is null insert new value");
                ContentValues values = new ContentValues();
                values.put("keyField", KEY);
                values.put("keyValue", isSDSupported);
                contentResolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logError("SDDatabaseUpdater", "saveDBValue", "exception: " + e.getLocalizedMessage());
        }
    }

    /**
     * Same upsert as saveDBValue but always writes "NONE", whether or not the feature is
     * supported.
     */
    private static void disableSelfDiagnostic(Context context, String btAddress) {
        logEnter("SDDatabaseUpdater", "disableSelfDiagnostic");

        logMessageWithTag("SDDatabaseUpdater", "disableSelfDiagnostic", "btAddress ".concat(btAddress));

        String KEY = "wearableDiagnosticsSupport_".concat(btAddress);

        Uri uri = ProviderUris.SETTINGS_URI;
        String isSDSupported = "NONE";
        logMessageWithTag("SDDatabaseUpdater", "disableSelfDiagnostic", "isSDSupported: " + isSDSupported);

        ContentResolver contentResolver = context.getContentResolver();
        String selection = "keyField=?";
        String[] selectionArgs = new String[]{KEY};

        try (Cursor mCursor = contentResolver.query(uri, null, selection, selectionArgs, null)) {

            if (mCursor != null && mCursor.getCount() > 0) {
                logMessageWithDetail("SDDatabaseUpdater", "disableSelfDiagnostic", "mCursor is not null update value");
                ContentValues values = new ContentValues();
                values.put("keyValue", isSDSupported);
                contentResolver.update(uri, values, selection, selectionArgs);
            }else {
                logMessageWithDetail("SDDatabaseUpdater", "disableSelfDiagnostic", "mCursor is null insert new value");
                ContentValues values = new ContentValues();
                values.put("keyField", KEY);
                values.put("keyValue", isSDSupported);
                contentResolver.insert(uri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logError("SDDatabaseUpdater", "disableSelfDiagnostic", "exception: " + e.getLocalizedMessage());
        }
    }
}
