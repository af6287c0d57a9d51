package com.samsung.accessory.obsato.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import accessory.core.CoreServiceJobsTest;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.piano.dispatch.NotificationMessage;
import app.piano.dispatch.NotificationUtil;
import app.resources2.ViewIds;
import app.util2.AppUtils;

/**
 * Notifications to be read out on the earbuds: an alerting notification of an app switched on,
 * and a calendar alert, each become a voice notification event, which is read aloud while the
 * earbuds are worn; the clock's alarm is read at once, and a ringing call's number with the
 * incoming call row on, the waiting notifications after the call. While the phone is in use
 * (screen on), notifications are read only with the "while using the phone" switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadOutNotificationsTest {
    private static final String EVENT = "com.samsung.accessory.pianomgr.service.UPDATE_VN_EVENT";

    /** The calendar app's events: one, whatever is asked. */
    public static class Calendar extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"Dentist", "1700000000000"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void readOutOn() {
        CoreServiceJobsTest.connect(new ByteArrayOutputStream());
        AppUtils.putBoolean("preference_notification.enable", Boolean.TRUE);
        // Both earbuds worn (extended status).
        int[] status = new int[64];
        status[0] = 1;
        status[6] = 0x11;
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, status));
        // The phone is put away: its screen goes off.
        screen(Intent.ACTION_SCREEN_OFF);
    }

    private static void screen(String action) {
        Application.instance.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Intent> events() {
        // A copy, as the app's worker threads send broadcasts while the test reads them.
        return new ArrayList<>(shadowOf(Application.instance).getBroadcastIntents()).stream()
                .filter(intent -> EVENT.equals(intent.getAction())).collect(Collectors.toList());
    }

    private static NotificationMessage message(Intent event) {
        return (NotificationMessage) event.getSerializableExtra("vn_extra_msg");
    }

    private static void post(NotificationListener listener, String pkg, int id, String title) throws Exception {
        Notification notification = new Notification.Builder(Application.instance, "chat").setContentTitle(title)
                .setContentText("Hello").setDefaults(Notification.DEFAULT_SOUND).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        int before = events().size();
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, id, null, 0, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));
        for (int i = 0; i < 250 && events().size() == before; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertingNotificationOfAnAppSwitchedOnIsReadOutWithTheEarbudsWorn() throws Exception {
        NotificationUtil.setVnState("com.example.chat", "on");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();

        post(listener, "com.example.chat", 1, "Anna");
        assertEquals(1, events().size());
        assertEquals("com.example.chat", message(events().get(0)).pkgName);
        // The phone's speech engine comes up and reads it.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(engine).getLastSpokenText().endsWith("Anna, Hello"));

        // An app that is off is not read.
        post(listener, "com.example.mail", 2, "Bob");
        assertEquals(1, events().size());
        assertEquals(1, shadowOf(engine).getSpokenTextList().size());
    }

    @Test
    public void whileThePhoneIsInUseANotificationIsReadOnlyWithTheSwitchOn() throws Exception {
        NotificationUtil.setVnState("com.example.chat", "on");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        // Notification access given and a lock screen: the switch starts off.
        Settings.Secure.putString(Application.instance.getContentResolver(), "enabled_notification_listeners",
                Application.instance.getPackageName() + "/" + NotificationUtil.LISTENER_SERVICE);
        shadowOf(Application.instance.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        NewNotificationActivity activity = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
        CompoundButton whileInUse = activity.findViewById(ViewIds.ignore_enable_switch);
        assertFalse(whileInUse.isChecked());

        // Read with the screen off, not while the phone is in use.
        post(listener, "com.example.chat", 1, "Anna");
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        screen(Intent.ACTION_SCREEN_ON);
        post(listener, "com.example.chat", 2, "Bob");
        assertEquals(1, shadowOf(engine).getSpokenTextList().size());

        // The switch turned on: read while the phone is in use.
        whileInUse.performClick();
        post(listener, "com.example.chat", 3, "Carl");
        assertEquals(2, shadowOf(engine).getSpokenTextList().size());
        assertTrue(shadowOf(engine).getLastSpokenText().endsWith("Carl, Hello"));
    }

    @Test
    public void withNoLockScreenTheWhileInUseSwitchStaysOnAndSaysWhy() {
        // Notification access given and no lock screen: the switch starts on.
        Settings.Secure.putString(Application.instance.getContentResolver(), "enabled_notification_listeners",
                Application.instance.getPackageName() + "/" + NotificationUtil.LISTENER_SERVICE);
        NewNotificationActivity activity = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
        CompoundButton whileInUse = activity.findViewById(ViewIds.ignore_enable_switch);
        assertTrue(whileInUse.isChecked());

        whileInUse.performClick();
        assertTrue(whileInUse.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The phone's call state as its telephony manager reports it, with the incoming number. */
    private static void phoneState(int state, String number) {
        shadowOf(Application.instance.getSystemService(TelephonyManager.class)).setCallState(state, number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingCallIsReadWithTheIncomingCallRowOnAndTheWaitingNotificationAfterTheCall() throws Exception {
        NotificationUtil.setVnState("com.example.chat", "on");
        NotificationUtil.setVnState(NotificationUtil.INCOMING_CALL, "on");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        post(listener, "com.example.chat", 1, "Anna");

        // The phone rings while the speech engine comes up: the caller is read, the notification waits.
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("notification incoming call. 5550100"), shadowOf(engine).getSpokenTextList());
        phoneState(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(shadowOf(engine).getLastSpokenText().endsWith("Anna, Hello"));

        // With the incoming call row off, a call is not read.
        NotificationUtil.setVnState(NotificationUtil.INCOMING_CALL, "off");
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertEquals(2, shadowOf(engine).getSpokenTextList().size());
    }

    @Test
    public void alarmOfTheClockIsReadAtOnce() throws Exception {
        NotificationUtil.setVnState("com.android.deskclock", "on");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();

        post(listener, "com.android.deskclock", 1, "Alarm");
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(engine).getLastSpokenText().endsWith("Alarm, Hello"));
    }

    @Test
    public void calendarAlertIsReadOut() {
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        NotificationUtil.setVnState("com.android.calendar", "on");

        Application.instance.sendBroadcast(new Intent("com.android.calendar.SEND_ALERTINFO_ACTION").putExtra("eventid", 42L));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events().size());
        assertEquals("Dentist", message(events().get(0)).tag);
        assertEquals(1700000000000L, message(events().get(0)).when);
    }
}
