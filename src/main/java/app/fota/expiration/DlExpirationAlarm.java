/*
 * Schedules and cancels a wall-clock broadcast alarm to DlExpirationReceiver at the download
 * expiration time. setDlExpirationAlarm and cancelDlExpirationAlarm build the same PendingIntent:
 * same context, request code 0, component and action. Android therefore treats them as one entry,
 * so cancel removes what set registered and a repeated set replaces the earlier alarm.
 * clearDlExpirationDate resets the flag, blanks the stored expiration date and then cancels the
 * alarm.
 */
package app.fota.expiration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.fotaagent.dlexpiration.DlExpirationReceiver;

import java.text.ParseException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.support.SupportUtils;


import log.FotaLog;

import app.util2.AppUtils;

import fota.dm.FumoInfo;

public abstract class DlExpirationAlarm {
    public static final AtomicBoolean dlExpirationSet = new AtomicBoolean(false);

    public static void clearDlExpirationDate() {
        FotaLog.debug("");
        dlExpirationSet.set(false);
        FotaLog.debug("clear DlExpDt");

        // A failure to load or save the info is only logged; the alarm is still cancelled below.
        try {
            FumoInfo fotaInfo = SupportUtils.loadFotaInfo();
            fotaInfo.dlExpirationDate = "";
            SupportUtils.saveFotaInfo(fotaInfo);
        } catch (Exception e) {
            FotaLog.error(e.toString());
        }

        cancelDlExpirationAlarm();
    }

    public static void setDlExpirationAlarm() {
        FotaLog.debug("");
        AlarmManager alarmManager = (AlarmManager) com.samsung.accessory.obsato.Application.instance.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            FotaLog.warn("AlarmManager is null!!");
            return;
        }

        try {
            // When the expiration time cannot be parsed, this throws ParseException and no alarm
            // is set.
            long dlExpirationTime = AppUtils.getDeltaExpirationMillis();
            Context context = com.samsung.accessory.obsato.Application.instance;
            // RTC uses wall-clock time without waking the device. setAndAllowWhileIdle lets the
            // alarm run during Doze idle.
            alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC,
                    dlExpirationTime,
                    PendingIntent.getBroadcast(
                            context,
                            0,
                            new Intent(context, DlExpirationReceiver.class)
                                    .setAction("com.samsung.android.torritix.action.DL_EXPIRATION_DATE"),
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    )
            );

            FotaLog.debug("Set DL expiration alarm");

        } catch (ParseException e) {
            FotaLog.warn("cannot set alarm because DL expiration time is not available");
        }
    }

    public static void cancelDlExpirationAlarm() {
        AlarmManager alarmManager = (AlarmManager) com.samsung.accessory.obsato.Application.instance.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            FotaLog.warn("AlarmManager is null!!");
            return;
        }

        Context context = com.samsung.accessory.obsato.Application.instance;
        // cancel only matches if this PendingIntent is equal to the one used in
        // setDlExpirationAlarm, so its intent, action and request code must stay in step with it.
        alarmManager.cancel(
                PendingIntent.getBroadcast(
                        context,
                        0,
                        new Intent(context, DlExpirationReceiver.class)
                                .setAction("com.samsung.android.torritix.action.DL_EXPIRATION_DATE"),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                )
        );

        FotaLog.debug("Cancelled DL expiration alarm");
    }
}
