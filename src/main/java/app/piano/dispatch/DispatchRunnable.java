/*
 * Bundles many small, unrelated jobs into one Runnable. run() switches on the integer kind and
 * casts target and argument to whatever that branch needs, so each creation site must pair a kind
 * with objects of the matching types, or run() fails with a ClassCastException. The branches
 * resume coroutine continuations, ask for the soft keyboard on a name field, call speak on a
 * NotificationTtsCore, retry an SPP Bluetooth connection while counting attempts per device in
 * preferences, and send a notification-list update broadcast. The longest branch, kind 0, decides
 * whether a posted status-bar notification would alert. If it would, it broadcasts a message built
 * from the app name, title and text.
 */
package app.piano.dispatch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import plugin.battery.BatteryPluginInterface;

import com.samsung.accessory.obsato.core.notification.NotificationListener;
import com.samsung.accessory.obsato.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import accessory.core.CoreService;
import accessory.core.CoreService2;
import accessory.core.NeckPostureManagerImpl;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import common.LogUtil;

import app.selloff.DeviceUtils;

import api.Job;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import logging.AppLog;

import app.util2.AppUtils;

import app.resources2.StringIds;

import kotlin.ResultKt;

import settings.SettingsUpdater;

import stream.StreamSink;
import stream.StreamSource;

import debug.DebugLog;

import intents.IntentFilterUtil;

import java.util.Arrays;

/**
 * Runs one of several small tasks, chosen by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run(). It is final, so a given instance does the same task every time
     * it is posted.
     */
    public final int kind;
    /**
     * First operand of the branch, whose type depends on kind, such as a CoreService2 for kind 2
     * or a NotificationListener for kind 0. In the default branch it is the exception the
     * continuation is failed with.
     */
    public final Object target;
    /**
     * Second operand. It is not final, so the reconnect constructor can leave it unset and it can
     * be assigned after construction; kind 2 reads it as the BluetoothDevice to reconnect.
     */
    public Object argument;

    /**
     * The two general constructors take the same three values and differ only in parameter order,
     * so callers must pick the right one to keep target and argument in their intended slots.
     */
    public DispatchRunnable(final Object target, final int kind, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same as the constructor above, but with argument first and kind last.
     */
    public DispatchRunnable(final Object argument, final Object target, final int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    // Auto reconnect of SPP; the device is set on argument later.
    public DispatchRunnable(final CoreService2 coreService2) {
        // Kind 2 selects the SPP reconnect branch in run(); argument stays null until it is
        // assigned.
        this.kind = 2;
        this.target = coreService2;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        // Only kind 0 changes this; it holds the running result of the legacy, channel, group and
        // bubble alert checks.
        boolean alertNeeded = false;
        switch (kind) {
            default: {
                // Any kind not matched below lands here. argument must be a Continuation, which is
                // resumed through its intercepted (dispatcher-wrapped) form with a failure Result
                // holding target, so the suspended caller sees target thrown.
                IntrinsicsKt.intercepted((Continuation)this.argument).resumeWith(ResultKt.createFailure((Exception)this.target));
                return;
            }
            case 10: {
                // Kinds 10 and 9 both resume a cancellable continuation with Unit directly on the
                // given dispatcher's thread, without re-dispatching. They differ only in which
                // field holds the continuation and which holds the dispatcher.
                final CancellableContinuation continuation = (CancellableContinuation)this.argument;
                continuation.resumeUndispatched((CoroutineDispatcher)this.target, kotlin.Unit.INSTANCE);
                return;
            }
            case 9: {
                final CancellableContinuation continuation = (CancellableContinuation)this.target;
                continuation.resumeUndispatched((CoroutineDispatcher)this.argument, kotlin.Unit.INSTANCE);
                return;
            }
            case 8: {
                ((StreamSource)this.argument).getClass();
                ((StreamSink)this.target).getClass();
                throw null;
            }
            // Runs the Job held in argument synchronously on whatever thread executes this
            // runnable.
            case 7: {
                ((Job)this.argument).run();
                ((Job)this.argument).getPriority();
                return;
            }
            // Kinds 6 and 4 ask the InputMethodManager in argument to show the keyboard for a name
            // field of the activity in target. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            case 6: {
                ((InputMethodManager)this.argument).showSoftInput(((HomeOneUI8xActivity)this.target).deviceNameEdit, 1);
                return;
            }
            case 5: {
                BatteryPluginInterface.getBatteryLevel2((String)this.argument);
                return;
            }
            case 4: {
                ((InputMethodManager)this.argument).showSoftInput(((AboutEarbudsActivity)this.target).nameInput, 1);
                return;
            }
            case 3: {
                // argument may be null, in which case nothing is spoken. Otherwise speak receives
                // the context of the NeckPostureManagerImpl in target and false as its flag.
                final NotificationTtsCore o = (NotificationTtsCore)this.argument;
                if (o != null) {
                    o.speak(((NeckPostureManagerImpl)this.target).context, false);
                }
                return;
            }
            case 2: {
                // Connects only when canReconnect allows it and the SPP manager reports state 0.
                // In every other case the pending reconnect is cancelled instead.
                Log.i("Piano_CoreService", "AutoReConnectSppRunnable.run()");
                final CoreService2 coreService2 = (CoreService2)this.target;
                if (CoreService2.canReconnect(coreService2, (BluetoothDevice)this.argument)) {
                    final CoreService sppConnectionManager = coreService2.sppConnectionManager;
                    // Kotlin lateinit property read before assignment: this throws
                    // UninitializedPropertyAccessException, so the code below never works on a
                    // null manager.
                    if (sppConnectionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSppConnectionManager");
                        throw null;
                    }
                    if (sppConnectionManager.getConnectionState() == 0) {
                        final BluetoothDevice bluetoothDevice = (BluetoothDevice)this.argument;
                        Intrinsics.checkNotNull(bluetoothDevice);
                        // The attempt count is keyed per device address and defaults to 0. A
                        // device with no stored count is written back as 1 before this connect
                        // attempt, and each later pass through this path adds one more.
                        final int count = AppUtils.getIntPref("preference_auto_reserve_reconnect_spp_count", bluetoothDevice.getAddress(), 0);
                        final BluetoothDevice bluetoothDevice2 = (BluetoothDevice)this.argument;
                        Intrinsics.checkNotNull(bluetoothDevice2);
                        AppUtils.putPreference("preference_auto_reserve_reconnect_spp_count", count + 1, bluetoothDevice2.getAddress(), false);
                        // Returns without touching the handler, so any autoReconnectRunnable that
                        // is already queued stays queued.
                        coreService2.connectSpp((BluetoothDevice)this.argument);
                        return;
                    }
                }
                Log.i("Piano_CoreService", "cancelAutoReConnectSpp()");
                // Removes queued callbacks equal to the service's autoReconnectRunnable from its
                // handler, stopping further scheduled retries.
                coreService2.getHandler().removeCallbacks(coreService2.autoReconnectRunnable);
                return;
            }
            case 1: {
                // The helper's notificationListChanged flag is set before the broadcast goes out.
                // Settings and the list are then refreshed, all with the same Context.
                final FotaHelper helper = FotaHelper.getInstance((Context)this.argument);
                final Context context2 = (Context)this.argument;
                helper.notificationListChanged = true;
                DeviceUtils.sendBroadcast(context2, new Intent("android.intent.action.NOTIFICATION_LIST_UPDATE"));
                SettingsUpdater.updateSettings((Context)this.argument);
                SettingsUpdater.updateList((Context)this.argument);
                return;
            }
            case 0: {
                // Kind 0, where target is the NotificationListener and argument is the posted
                // StatusBarNotification. The steps run in order: block check, suspension check,
                // alert decision, exclusion and enable checks, alert-once check, message build,
                // broadcast.
                final NotificationListener notificationListener = (NotificationListener)this.target;
                final StatusBarNotification statusBarNotification = (StatusBarNotification)this.argument;
                final NotificationListener listenerInstance = NotificationListener.instance;
                notificationListener.getClass();
                AppLog.log("Piano_NotificationListener", "sendAudioNotification()");
                AppLog.log("Piano_NotificationListener", "uid = " + statusBarNotification.getUser().hashCode());
                String packageKey;
                // The hash code of the notification's UserHandle is logged and tested as the user
                // id. For a dual-app user the key gets a _DUAL suffix, so package p becomes p_DUAL
                // for every check and for the broadcast that follow.
                if (NotificationUtil.isDualAppUser(statusBarNotification.getUser().hashCode())) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(statusBarNotification.getPackageName());
                    sb.append("_DUAL");
                    packageKey = sb.toString();
                }
                else {
                    packageKey = statusBarNotification.getPackageName();
                }
                // Two package keys are dropped at once, with no logging. Because the comparison
                // uses the suffixed key, the _DUAL form of either package does not match here.
                if (!Constants.BLOCKED_PACKAGE.equals(packageKey) && !Constants.BLOCKED_PACKAGE_ALT.equals(packageKey)) {
                    int usage = 0;
                    final NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
                    // Fills ranking from the listener's current ranking map, looked up by the
                    // notification key.
                    notificationListener.getCurrentRanking().getRanking(statusBarNotification.getKey(), ranking);
                    // A suspended app's notification is only logged; the branch then falls through
                    // to the final return and nothing is broadcast.
                    if (ranking.isSuspended()) {
                        AppLog.log("Piano_NotificationListener", packageKey + " is suspended");
                    }
                    else {
                        try {
                            // usage stays 0 when the channel or its audio attributes are missing
                            // and the call throws. The value travels with the broadcast as a
                            // separate extra.
                            usage = ranking.getChannel().getAudioAttributes().getUsage();
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        AppLog.log("Piano_NotificationListener", "Usage = " + usage);
                        final Notification notification = statusBarNotification.getNotification();
                        AppLog.log("Piano_NotificationUtil", "noti.sound :" + notification.sound);
                        // true when there is no vibration pattern or it only holds zeros
                        boolean vibrateSilent = true;
                        if (notification.vibrate != null) {
                            int zeroCount = 0;
                            for (int i = 0; i < notification.vibrate.length; ++i) {
                                if (notification.vibrate[i] == 0L) {
                                    ++zeroCount;
                                }
                            }
                            LogUtil.logValue(DebugLog.builder("noti.vibrate :", zeroCount, "  "), notification.vibrate.length, "Piano_NotificationUtil");
                            // Any non-zero entry makes the pattern audible. For example {0, 0}
                            // leaves vibrateSilent true and {0, 300} sets it false, and an empty
                            // array counts as silent because zero zeros equals length zero.
                            if (zeroCount != notification.vibrate.length) {
                                vibrateSilent = false;
                            }
                        }
                        AppLog.log("Piano_NotificationUtil", "noti.vibrate :" + Arrays.toString(notification.vibrate) + " " + vibrateSilent);
                        AppLog.log("Piano_NotificationUtil", "noti.defaults :" + notification.defaults);
                        AppLog.log("Piano_NotificationUtil", "noti.ledARGB :" + notification.ledARGB);
                        AppLog.log("Piano_NotificationUtil", "noti.ledOffMS :" + notification.ledOffMS);
                        LogUtil.logValue(new StringBuilder("noti.ledOnMS :"), notification.ledOnMS, "Piano_NotificationUtil");
                        // Scans the first four entries of ALERT_PACKAGES. A match forces
                        // alertNeeded to true and skips every legacy, channel, group and bubble
                        // check; only when index reaches 4 with no match does the evaluation
                        // inside the if run.
                        int index = 0;
                        while (true) {
                            final String[] alertPackages = Constants.ALERT_PACKAGES;
                            if (index >= 4) {
                                // Legacy fields: a sound, DEFAULT_SOUND (0x1), a non-silent
                                // vibration, DEFAULT_VIBRATE (0x2) or any LED setting marks the
                                // notification as alerting.
                                if (notification.sound != null || (notification.defaults & 0x1) != 0x0 || !vibrateSilent || (notification.defaults & 0x2) != 0x0 || notification.ledARGB != 0 || notification.ledOffMS != 0 || notification.ledOnMS != 0) {
                                    alertNeeded = true;
                                }
                                AppLog.log("Piano_NotificationUtil", "isAlertNeed1 :" + alertNeeded);
                                final NotificationChannel channel = ranking.getChannel();
                                // A null channel makes the first call throw. The exception is
                                // caught, so the legacy result stands and the group check is
                                // skipped.
                                try {
                                    final Uri sound = channel.getSound();
                                    final boolean shouldVibrate = channel.shouldVibrate();
                                    final int importance = channel.getImportance();
                                    // 0x200 is FLAG_GROUP_SUMMARY; alerts muted by the group alert behavior
                                    final boolean isGrouping = (notification.getGroup() != null && (notification.flags & 0x200) != 0x0 && notification.getGroupAlertBehavior() == 2) || (notification.getGroup() != null && (notification.flags & 0x200) == 0x0 && notification.getGroupAlertBehavior() == 1);
                                    if (sound != null) {
                                        AppLog.log("Piano_NotificationUtil", "noti.sound :" + sound.toString());
                                    }
                                    AppLog.log("Piano_NotificationUtil", "noti.vibe :" + shouldVibrate);
                                    AppLog.log("Piano_NotificationUtil", "noti.importanceVal :" + importance);
                                    final StringBuilder sb2 = new StringBuilder();
                                    sb2.append("noti.isGrouping :");
                                    sb2.append(isGrouping);
                                    AppLog.log("Piano_NotificationUtil", sb2.toString());
                                    // At IMPORTANCE_DEFAULT (3) or above, the channel overrides
                                    // the legacy result: the notification alerts only if the
                                    // channel has a non-empty sound URI or vibrates. Below 3 the
                                    // legacy result stands.
                                    if (importance >= 3) {
                                        if ((sound == null || sound.toString().length() <= 0) && !shouldVibrate) {
                                            alertNeeded = false;
                                        }
                                        else {
                                            alertNeeded = true;
                                        }
                                    }
                                    // Checked after importance, so it silences even
                                    // channel-approved alerts. It applies to a summary under
                                    // GROUP_ALERT_CHILDREN (2) or to a child under
                                    // GROUP_ALERT_SUMMARY (1).
                                    if (isGrouping) {
                                        alertNeeded = false;
                                    }
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                try {
                                    // Without bubble metadata this call throws and the exception
                                    // is swallowed, so only a bubble that suppresses its
                                    // notification turns the alert off.
                                    if (notification.getBubbleMetadata().isNotificationSuppressed()) {
                                        AppLog.log("Piano_NotificationUtil", "noti.suppressed");
                                        alertNeeded = false;
                                    }
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                LogUtil.logValue("isAlertNeed2 :", alertNeeded, "Piano_NotificationUtil");
                                break;
                            }
                            if (alertPackages[index].equals(packageKey)) {
                                LogUtil.logValue("AlertNeed :", packageKey, "Piano_NotificationUtil");
                                alertNeeded = true;
                                break;
                            }
                            ++index;
                        }
                        // Besides needing an alert, the key must not be excluded and must pass
                        // isAppEnabled; otherwise nothing is sent and the stored snapshot is left
                        // unchanged.
                        if (!alertNeeded || NotificationUtil.isExcludedPackage(packageKey) || !NotificationUtil.isAppEnabled(packageKey)) {
                            return;
                        }
                        // Compares against the snapshot kept from the last notification that
                        // reached this point, before refreshing it. An update to a key already
                        // present in that snapshot therefore counts as a repost.
                        final StatusBarNotification[] previous = notificationListener.lastActiveNotifications;
                        boolean alreadyPosted = false;
                        if (previous != null) {
                            for (int length = previous.length, k = 0; k < length; ++k) {
                                if (previous[k].getKey().equals(statusBarNotification.getKey())) {
                                    alreadyPosted = true;
                                    break;
                                }
                            }
                        }
                        try {
                            // If this throws, the previous snapshot is kept for the next
                            // comparison.
                            notificationListener.lastActiveNotifications = notificationListener.getActiveNotifications();
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // 0x8 is FLAG_ONLY_ALERT_ONCE
                        if (alreadyPosted && (statusBarNotification.getNotification().flags & 0x8) != 0x0) {
                            AppLog.log("Piano_NotificationListener", "has FLAG_ONLY_ALERT_ONCE");
                            return;
                        }
                        AppLog.log("Piano_NotificationListener", "makeNotificationTTSMessage()");
                        final Notification notification2 = statusBarNotification.getNotification();
                        final long postTime = statusBarNotification.getPostTime();
                        // applicationInfo stays null when the package is not found. The label
                        // lookup has its own try, and appName keeps its single-space default
                        // whenever no non-empty label is obtained.
                        final PackageManager packageManager = notificationListener.context.getApplicationContext().getPackageManager();
                        ApplicationInfo applicationInfo = null;
                        try {
                            applicationInfo = packageManager.getApplicationInfo(statusBarNotification.getPackageName(), 0);
                        }
                        catch (PackageManager.NameNotFoundException ex) {
                            ex.printStackTrace();
                        }
                        String appName = " ";
                        // The email package gets a fixed localized name from the listener's
                        // resources instead of its installed label.
                        if (Constants.EMAIL_PACKAGE.equals(packageKey)) {
                            AppLog.log("Piano_NotificationListener", "email package name on Z should be switch -email");
                            appName = notificationListener.context.getResources().getString(StringIds.notification_email);
                        }
                        else {
                            String label = null;
                            try {
                                label = packageManager.getApplicationLabel(applicationInfo).toString();
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (label != null && !label.equals("")) {
                                appName = label;
                            }
                        }
                        AppLog.log("Piano_NotificationListener", "appName = " + appName);
                        AppLog.log("Piano_NotificationListener", "pkgName = " + packageKey);
                        final StringBuilder sb3 = new StringBuilder();
                        sb3.append("postTime = ");
                        sb3.append(postTime);
                        AppLog.log("Piano_NotificationListener", sb3.toString());
                        final String packageName = statusBarNotification.getPackageName();
                        AppLog.log("Piano_NotificationListener", "parseBundle()");
                        String message = "";
                        // The labeled block lets an exception while reading extras skip the rest
                        // of the message build, leaving message as the empty string.
                        parse: {
                            String title;
                            String text;
                            try {
                                // A null extras Bundle throws at the first access and is caught
                                // below.
                                final Bundle extras = notification2.extras;
                                if (extras.containsKey("android.title")) {
                                    final CharSequence titleChars = extras.getCharSequence("android.title");
                                    if (titleChars != null) {
                                        title = titleChars.toString();
                                    }
                                    else {
                                        title = "";
                                    }
                                }
                                else {
                                    title = "";
                                }
                                if (extras.containsKey("android.text")) {
                                    final CharSequence textChars = extras.getCharSequence("android.text");
                                    if (textChars != null) {
                                        text = textChars.toString();
                                    }
                                    else {
                                        text = "";
                                    }
                                }
                                else {
                                    text = "";
                                }
                                // For one package the title is passed through trimTitle before it
                                // is combined with the text.
                                if (Constants.TITLE_FIXUP_PACKAGE.equals(packageName)) {
                                    title = NotificationListener.trimTitle(title);
                                }
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                                break parse;
                            }
                            // With neither title nor text, the ticker text is used, and message
                            // becomes null when there is none. Otherwise title and text are passed
                            // to concat with a comma and space between them.
                            if (title.equals("") && text.equals("")) {
                                AppLog.log("Piano_NotificationListener", "text is null");
                                final CharSequence tickerText = notification2.tickerText;
                                message = tickerText != null ? tickerText.toString() : null;
                            }
                            else {
                                message = IntentFilterUtil.concat(title, ", ", text);
                            }
                        }
                        if (message != null) {
                            AppLog.log("Piano_NotificationListener", " ticker string length is " + message.length());
                        }
                        // For a key set to the summary detail level, message is nulled, so the
                        // broadcast carries the app name, key and post time but no text.
                        final String notificationType = NotificationUtil.getDetailLevel(packageKey);
                        final String type_SUMMARY = Constants.BLOCKED_PACKAGE;
                        if (notificationType.equals("summary")) {
                            AppLog.log("Piano_NotificationListener", "NOTIFICATION_TYPE_SUMMARY");
                            message = null;
                        }
                        else {
                            AppLog.log("Piano_NotificationListener", "NOTIFICATION_TYPE_DETAIL");
                        }
                        // The package key sent here is the possibly suffixed one, so dual-app
                        // notifications reach receivers as p_DUAL with the resolved app name.
                        final NotificationMessage notificationMessage = new NotificationMessage(4869, postTime, packageKey, appName, message, null);
                        final Intent intent = new Intent("com.samsung.accessory.pianomgr.service.UPDATE_VN_EVENT");
                        intent.putExtra("vn_extra_msg", notificationMessage);
                        intent.putExtra("vn_extra_usage", usage);
                        // The broadcast is sent through the listener's context with the message
                        // and usage extras attached.
                        DeviceUtils.sendBroadcast(notificationListener.context, intent);
                        return;
                    }
                }
                // Reached for the two blocked keys and for suspended notifications, with nothing
                // sent.
                return;
            }
        }
    }
}
