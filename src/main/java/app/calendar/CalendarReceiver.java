/*
 * Reacts to calendar alert broadcasts by reading the alerted event or task from the calendar
 * content provider and broadcasting it onward as a NotificationMessage. onReceive stores its
 * Context in a field that getEvent and getTask then use, so those two methods depend on onReceive
 * having run first. Work goes ahead only when NotificationUtil reports the package enabled and
 * allowed, the package is not flagged suspended, and the core service reports a connection. Event
 * alerts are read from the events table, and task alerts from the sync tasks table. In both cases
 * the title is dropped when the detail level is "summary".
 */
package app.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.resources2.StringIds;

import app.selloff.DeviceUtils;

import app.piano.dispatch.Constants;
import app.piano.dispatch.NotificationMessage;
import app.piano.dispatch.NotificationUtil;

import logging.AppLog;

public final class CalendarReceiver extends BroadcastReceiver {
    private static final String TAG;
    public static final Uri SYNC_TASKS_URI = Uri.parse("content://com.android.calendar/syncTasks");
    public static final Uri EVENTS_URI = Uri.parse("content://com.android.calendar/events");
    /**
     * Set on each onReceive; if getEvent or getTask run before any receive, the null dereference
     * happens inside their try and is only printed.
     */
    public Context context;

    public final void getEvent(long eventId) {
        Uri uri = EVENTS_URI;
        String tag = TAG;
        AppLog.log(tag, "getEvent: for eventId = " + eventId);
        Cursor cursor = null;
        try {
            String[] projection = {"title", "dtstart"};
            // For eventId 42 this gives " _id = 42 AND visible = 1". eventId is a long, so only
            // digits and an optional minus sign enter the SQL. A hidden event matches no row, and
            // nothing is sent.
            String selection = ' ' + "_id" + " = " + eventId + ' ' + "AND visible = 1";
            cursor = this.context.getContentResolver().query(uri, projection, selection, null, null);
            if (cursor != null) {
                AppLog.log(tag, "getEvents Number of vCalenders found : " + cursor.getCount());
                // Only the first row is used; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    int titleIndex = cursor.getColumnIndex(projection[0]);
                    int startIndex = cursor.getColumnIndex(projection[1]);
                    String title = cursor.getString(titleIndex);
                    AppLog.log(tag, "title::" + title);
                    // At the "summary" detail level the title is removed, so the message carries
                    // only the generic schedule string.
                    if (NotificationUtil.getDetailLevel(Constants.PACKAGE_NAME).equals("summary")) {
                        title = null;
                    }
                    AppLog.log(tag, "title::" + title);
                    String packageName = Constants.PACKAGE_NAME;
                    String message = this.context.getResources().getString(StringIds.notification_schedule);
                    // dtstart comes back as text and is parsed here. A null or non-numeric value
                    // throws, the catch below swallows it, and no broadcast is sent.
                    NotificationMessage notificationMessage = new NotificationMessage(4865, Long.parseLong(cursor.getString(startIndex)), packageName, message, title, null);
                    notificationMessage.logMessage();
                    AppLog.log(tag, "MainService is alive");
                    Intent intent = new Intent("com.samsung.accessory.pianomgr.service.UPDATE_VN_EVENT");
                    intent.putExtra("vn_extra_msg", notificationMessage);
                    // The message travels as the "vn_extra_msg" extra of an UPDATE_VN_EVENT
                    // intent; the receiver reads it by that key.
                    DeviceUtils.sendBroadcast(this.context, intent);
                }
            } else {
                Log.e(tag, "[getEvent] managedCursor is null");
            }
        } catch (Exception e) {
            // Any failure is printed and the alert is dropped, including a missing column (index
            // -1 makes getString throw) or a bad number; the finally block still closes the
            // cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void getTask(long eventId) {
        Uri uri = SYNC_TASKS_URI;
        String tag = TAG;
        AppLog.log(tag, "getTask: for eventId = " + eventId);
        Cursor cursor = null;
        try {
            String[] projection = {"subject", "reminder_time"};
            // Unlike getEvent there is no visibility filter, so for id 7 the selection is just "
            // _id = 7".
            String selection = ' ' + "_id" + " = " + eventId;
            AppLog.log(tag, "getTask, selection=" + selection);
            cursor = this.context.getContentResolver().query(uri, projection, selection, null, null);
            // A null cursor is passed over without the error log that getEvent writes.
            if (cursor != null) {
                AppLog.log(tag, "getEvents Number of vCalenders found : " + cursor.getCount());
                if (cursor.moveToFirst()) {
                    int subjectIndex = cursor.getColumnIndex(projection[0]);
                    int reminderIndex = cursor.getColumnIndex(projection[1]);
                    // Each matching row produces its own broadcast, timed by reminder_time rather
                    // than a start time.
                    do {
                        String title = cursor.getString(subjectIndex);
                        if (NotificationUtil.getDetailLevel(Constants.PACKAGE_NAME).equals("summary")) {
                            title = null;
                        }
                        AppLog.log(tag, "title is " + title);
                        String packageName = Constants.PACKAGE_NAME;
                        String message = this.context.getResources().getString(StringIds.notification_schedule);
                        NotificationMessage notificationMessage = new NotificationMessage(4865, Long.parseLong(cursor.getString(reminderIndex)), packageName, message, title, null);
                        notificationMessage.logMessage();
                        AppLog.log(tag, "MainService is alive");
                        Intent intent = new Intent("com.samsung.accessory.pianomgr.service.UPDATE_VN_EVENT");
                        intent.putExtra("vn_extra_msg", notificationMessage);
                        DeviceUtils.sendBroadcast(this.context, intent);
                    } while (cursor.moveToNext());
                    cursor.close();
                    // already closed, skip the close in finally
                    cursor = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Stored first because getEvent and getTask read the field rather than taking a parameter.
        this.context = context;
        AppLog.log(TAG, "onReceive action: Calendar");
        if (!NotificationUtil.isAppEnabled(Constants.PACKAGE_NAME)) {
            AppLog.log(TAG, "is not enable");
        } else if (NotificationUtil.isAllowed(0, Constants.PACKAGE_NAME, false)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // If the package is not installed this throws; the catch prints it and processing
                // continues as if the package were not suspended.
                PackageInfo packageInfo = packageManager.getPackageInfo(Constants.PACKAGE_NAME, 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // ApplicationInfo.FLAG_SUSPENDED
                if ((applicationInfo.flags & 1073741824) != 0) {
                    AppLog.log(TAG, "suspended!");
                    return;
                }
                AppLog.log(TAG, "not suspended");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Alerts that arrive while the core service is disconnected are dropped without being
            // queued.
            if (com.samsung.accessory.obsato.Application.coreService.isConnected()) {
                // This action is compared ignoring case, while the task alarm action below must
                // match exactly.
                if (intent.getAction().equalsIgnoreCase("com.android.calendar.SEND_ALERTINFO_ACTION")) {
                    try {
                        // A missing "eventid" extra becomes -1, which goes into the selection as "
                        // _id = -1". A missing "isEventAlert" extra counts as an event, so
                        // getEvent is used.
                        long eventId = intent.getLongExtra("eventid", -1L);
                        boolean isEventAlert = intent.getBooleanExtra("isEventAlert", true);
                        String tag = TAG;
                        AppLog.log(tag, "Calendar event notification received: EventID = " + eventId);
                        if (isEventAlert) {
                            getEvent(eventId);
                        } else {
                            getTask(eventId);
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else if (intent.getAction().equals("com.android.calendar.ACTION_TASK_ALARM")) {
                    try {
                        // Task alarms carry the id under "_id" rather than "eventid", and are
                        // always looked up in the sync tasks table.
                        long taskId = intent.getLongExtra("_id", -1L);
                        AppLog.log(TAG, "Calendar task notification received: EventID = " + taskId);
                        getTask(taskId);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    static {
        TAG = "Piano_CalendarReceiver";
    }
}
