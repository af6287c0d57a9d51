/*
 * Handles the context codes the earbuds report for neck posture, using the manager's context and
 * notification manager on each call. A warning goes on only when both earbuds are worn: it posts
 * the stretch notification, then, unless neck alerts are suppressed, queues a spoken line when
 * sound goes to Bluetooth and records an analytics event. A release cancels the notification and
 * records its own event.
 */
package accessory.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchGuideActivity;

import app.piano.dispatch.DispatchRunnable;
import app.piano.dispatch.NotificationMessage;
import app.piano.dispatch.NotificationTtsCore;
import app.piano.dispatch.NotificationUtil;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.StringIds;
import colors.ContextColorUtil;
import common.CommonUtil;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;
import status.DeviceStatus;

/**
 * The neck posture manager's listener for the contexts the earbuds report: a neck warning (1)
 * shows the stretch notification and speaks it while both earbuds are worn, a release (2) takes
 * the notification away. (MultiTypeWrapper's kind 28; value is the manager.)
 */
public final class NeckContextListener {
    /**
     * Read afresh on every report, so a context or notification manager changed later on the
     * manager is picked up.
     */
    public final NeckPostureManagerImpl value;

    public NeckContextListener(NeckPostureManagerImpl manager) {
        this.value = manager;
    }

    /**
     * Context types other than 1 and 2 are ignored.
     */
    public final void onContextReceived(short contextType) {
        AppLog.log("Piano_NeckManagerImpl", "onContextReceived : " + contextType);

        if (contextType == 1) { // NECK_WARNING
            AppLog.log("Piano_NeckManagerImpl", "ContextType.NECK_WARNING");
            // The wearing flags live in the earbuds' status (ExtendedStatusUpdate.applyTo).
            EarBudsBatteryInfo earbudsState = Application.coreService.earBudsInfo;
            // One earbud out is enough to skip the warning, which is then only logged.
            if (earbudsState.wearingLeft && earbudsState.wearingRight) {
                NeckPostureManagerImpl manager = this.value;
                Context context = manager.context;
                AppLog.log("Piano_NeckManagerImpl", "makeNeckNotification");
                try {
                    // This return leaves the whole method, so a missing context also skips the
                    // speech and the event below.
                    if (context == null) {
                        AppLog.log("Piano_NeckManagerImpl", "makeNeckNotification - context is null");
                        return;
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "040_neck_notification");
                    String title = context.getString(StringIds.neck_earbuds_noti_title);
                    String text = context.getString(StringIds.neck_earbuds_noti_text);
                    builder.setContentTitle(title);
                    builder.setContentText(text);
                    builder.setSmallIcon(DrawableIds.ic_notify);
                    BigTextStyle style = new BigTextStyle();
                    style.bigText(text);
                    builder.setStyle(style);
                    int colorPrimary = ColorIds.color_primary;
                    builder.setColor(ContextColorUtil.getColor(context, colorPrimary));
                    Intent intent = new Intent(context, NeckStretchGuideActivity.class);
                    intent.putExtra("android.intent.extra.TEXT", 0);
                    // Both intents use request code 0.
                    PendingIntent activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    // Fired when the user dismisses the notification, broadcasting the removal
                    // action rather than opening a screen.
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                            new Intent()
                            .setAction("com.samsung.accessory.obsato.service.action.ACTION_NECK_NOTIFICATION_REMOVE"),
                            PendingIntent.FLAG_IMMUTABLE);
                    // All defaults (which also shows the lights), and the notification goes
                    // away when tapped.
                    builder.setDefaults(-1);
                    builder.setAutoCancel(true);
                    builder.setContentIntent(activity);
                    builder.setDeleteIntent(broadcast);
                    // Posting under id 0 replaces any earlier neck notification instead of
                    // stacking a second one.
                    manager.notificationManager.notify(0, builder.build());
                } catch (NullPointerException e) {
                    // A NullPointerException while building or posting is only logged; control
                    // falls through to the speech step, which then works with the same possibly
                    // incomplete manager state.
                    AppLog.log("Piano_NeckManagerImpl", e.toString());
                }
                // The event's last argument records the outcome: b when the alert may speak, a
                // when it is suppressed.
                if (!NotificationUtil.isSuppressed(context, "neckStretch")) {
                    Log.i("Piano_NeckManagerImpl", "neckStretchTTS()");
                    Context managerContext = manager.context;
                    // The event below is still sent when the output is not Bluetooth; only the
                    // speech is skipped.
                    if (!NotificationUtil.isBluetoothOutput(managerContext)) {
                        AppLog.log("Piano_NeckManagerImpl", "speakTTS:: Not bluetooth out put");
                    } else {
                        NotificationTtsCore ttsCore = Application.notificationCoreService.tts;
                        // All fields but the spoken text are empty strings, with a zero time
                        // value.
                        ttsCore.enqueue(new NotificationMessage(4869, 0L, "",
                                managerContext.getString(StringIds.neck_earbuds_noti_tts), "", ""));
                        // The delayed DispatchRunnable (kind 3) gets the manager and the queue;
                        // new Handler() binds to the calling thread's looper, so this path needs a
                        // thread that has one.
                        if (ttsCore.pendingCount() > 0 && !DeviceStatus.isActive()) {
                            new Handler().postDelayed(new DispatchRunnable(manager, 3, ttsCore), 3000L);
                        }
                    }
                    CommonUtil.sendEvent2("SET150", "SET015", null, "b");
                } else {
                    CommonUtil.sendEvent2("SET150", "SET015", null, "a");
                }
            } else {
                AppLog.log("Piano_NeckManagerImpl", "not wearing status");
            }
        } else if (contextType == 2) { // NECK_RELEASE
            AppLog.log("Piano_NeckManagerImpl", "ContextType.NECK_RELEASE");
            // Cancelled whatever the wearing state, unlike the warning, which checks both earbuds.
            this.value.cancelNeckNotification();
            CommonUtil.sendEvent2("SET151", "SET015", null, "b");
        }
    }
}
