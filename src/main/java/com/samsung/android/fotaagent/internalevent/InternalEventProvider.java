/*
 * Offers FOTA actions to other components through ContentProvider.call, while the data methods are
 * inert stubs. The method name picks a task. The task is registered if the device is not yet
 * registered and executed otherwise. IllegalArgumentException or IllegalStateException from either
 * path is logged and swallowed.
 */
package com.samsung.android.fotaagent.internalevent;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import fota.FotaDeviceState;

import log.FotaLog;

import task.FotaTask;

import app.fota.tasks.FotaActionTask;
import app.fota.tasks.UpdateCheckTask;

public class InternalEventProvider extends ContentProvider {
    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final Bundle call(String str, String str2, Bundle bundle) {
        FotaTask fotaActionTask;
        // A null or empty method name returns here, since a switch on a null String would throw
        // NullPointerException.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        switch (str) {
            case "deviceConnection":
                // Any arg other than exactly "true", including null, selects the task built with
                // code 1.
                fotaActionTask = "true".equals(str2) ? new FotaActionTask(0) : new FotaActionTask(1);
                break;
            case "updateChecker":
                // Only this case passes the arg and the extras Bundle on to its task.
                fotaActionTask = new UpdateCheckTask(str2, bundle);
                break;
            case "softwareUpdate":
                fotaActionTask = new FotaActionTask(6);
                break;
            case "executeAutoUpdate":
                fotaActionTask = new FotaActionTask(2);
                break;
            case "setupWizardComplete":
                fotaActionTask = new FotaActionTask(5);
                break;
            case "lastUpdate":
                fotaActionTask = new FotaActionTask(3);
                break;
            case "resetInfo":
                fotaActionTask = new FotaActionTask(4);
                break;
            default:
                fotaActionTask = null;
                break;
        }
        // An unknown method name ends here with null, without logging or touching device state.
        if (fotaActionTask == null) {
            return null;
        }
        FotaLog.debug(fotaActionTask.getClass().getName());
        try {
            // On an unregistered device register() runs instead of executeAction(), so the
            // requested action is not run directly on this call.
            if (!FotaDeviceState.isRegistered()) {
                FotaLog.debug("Device is not registered...");
                fotaActionTask.register();
            } else {
                FotaLog.debug("Device is registered...");
                fotaActionTask.executeAction();
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            FotaLog.error(fotaActionTask.getClass().getSimpleName() + ": " + e.getMessage());
        }
        // The tasks have already run synchronously above. The base ContentProvider.call returns
        // null, so callers get null on every path and the effect is only the task's side effects.
        return super.call(str, str2, bundle);
    }
}
