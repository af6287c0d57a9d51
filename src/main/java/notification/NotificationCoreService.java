package notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.sdk.cover.ScoverManager;

import app.piano.dispatch.CallTask;
import app.piano.dispatch.Constants;
import app.piano.dispatch.CoverStateListener;
import app.piano.dispatch.NotificationMessage;
import app.piano.dispatch.NotificationTtsCore;
import app.piano.dispatch.NotificationUtil;
import app.piano.dispatch.PhoneCallListener;
import app.piano.dispatch.TtsTask;
import app.resources2.StringIds;
import app.util2.AppUtils;

import earbud.info.EarBudsBatteryInfo;

import java.util.HashMap;

/**
 * Reads the phone's notifications aloud through the earbuds. It follows the connection, the
 * screen, the locale and the settings (NotificationReceiver kinds) and calls (PhoneCallListener),
 * stops speaking when a call starts or the earbuds go, and keeps the proximity sensor's state (a
 * covered phone) and the cover's (CoverStateListener).
 * filterReceiverHolder binds the notification listener while the earbuds are connected.
 */
public final class NotificationCoreService {
    public static final String TAG = "Piano_NotificationCoreService";
    /** A notification (NotificationListener) or calendar alert (CalendarReceiver) to be read out. */
    public static final String VN_EVENT = "com.samsung.accessory.pianomgr.service.UPDATE_VN_EVENT";

    public final Context context;
    /** Gives the line number with each call state that the phone's telephony callback reports. */
    public final TelephonyManager telephonyManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public NotificationTtsCore tts;
    public final NotificationReceiver notificationReceiver;
    public final NotificationReceiver packageReceiver;
    public final NotificationReceiver screenReceiver;
    public final PhoneCallListener callListener;
    public final NotificationReceiver localeReceiver;
    public final NotificationReceiver settingsReceiver;
    public final ContentObserver settingsObserver;
    public final ContentObserver contactsObserver;
    public final SensorManager sensorManager;
    public final SensorEventListener sensorListener;
    public final TtsHelper ttsHelper;
    public final NotificationListenerBindManager filterReceiverHolder;
    /** Per-app decisions, forgotten whenever apps or settings change. */
    public final HashMap<String, Boolean> appDecisions = new HashMap<>();
    public int callState;
    public boolean screenOn = true;
    public boolean coverOpen = true;
    public boolean near;

    public NotificationCoreService(Context context) {
        Log.i(TAG, "onCreate()");
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.tts = new NotificationTtsCore(context);
        this.notificationReceiver = register(NotificationReceiver.CONNECTION,
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED", VN_EVENT);
        this.packageReceiver = new NotificationReceiver(this, NotificationReceiver.SETTINGS);
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        ContextCompat.registerReceiver(context, packageReceiver, packageFilter, ContextCompat.RECEIVER_EXPORTED);
        this.screenReceiver = register(NotificationReceiver.SCREEN, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);
        this.callListener = new PhoneCallListener(this);
        try {
            telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            Log.w(TAG, "call state listener : " + e.getMessage());
        }
        this.localeReceiver = register(NotificationReceiver.LOCALE, Intent.ACTION_LOCALE_CHANGED);
        this.settingsReceiver = register(NotificationReceiver.SETTINGS,
                "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        this.settingsObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                forgetDecisions();
            }
        };
        this.contactsObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                forgetDecisions();
            }
        };
        context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("enabled_notification_listeners"), false, settingsObserver);
        try {
            context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
        } catch (SecurityException e) {
            Log.w(TAG, "contacts observer : " + e.getMessage());
        }
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                near = event.values.length > 0 && event.values[0] < event.sensor.getMaximumRange();
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        if (sensorManager != null) {
            Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximity != null) {
                sensorManager.registerListener(sensorListener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        new ScoverManager(context).registerListener(new CoverStateListener(this));
        this.ttsHelper = new TtsHelper(context);
        this.filterReceiverHolder = new NotificationListenerBindManager(context);
    }

    private NotificationReceiver register(int kind, String... actions) {
        NotificationReceiver receiver = new NotificationReceiver(this, kind);
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        return receiver;
    }

    public final synchronized void forgetDecisions() {
        appDecisions.clear();
    }

    /**
     * Reads out a voice notification event while the earbuds are connected and worn and the
     * app's notifications may be read now (NotificationUtil.isAllowed). The phone is in use while
     * its screen is on, its cover open and nothing near its proximity sensor.
     */
    public final void onVnEvent(NotificationMessage message) {
        EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
        if (message == null || !Application.coreService.isConnected() || !(info.wearingLeft || info.wearingRight)
                || !NotificationUtil.isAllowed(callState, message.pkgName, screenOn && coverOpen && !near)) {
            Log.i(TAG, "onVnEvent() : not read");
            return;
        }
        if (Constants.SAMIARD_PACKAGE_NAME[4].equals(message.pkgName)) {
            // The clock's alarm is read at once (TtsTask mode 0), not queued.
            handler.post(new TtsTask(this, callState, message, 0));
            return;
        }
        tts.enqueue(message);
        if (!tts.isSpeaking()) {
            tts.speak(context, true);
        }
    }

    /** Stops any reading in progress and gives the audio focus back. */
    public final void stopSpeaking() {
        NotificationTtsCore core = this.tts;
        if (core != null) {
            core.stop();
        }
        ttsHelper.release();
    }

    /**
     * A ringing or answered call (state 1 or 2) stops the reading, whose queue waits for the call's
     * end (CallTask); a ringing call's number is read (TtsTask mode 1) while the incoming call row
     * is on and the earbuds are worn.
     */
    public static void onCallState(NotificationCoreService service, int state, String incomingNumber) {
        Log.i(TAG, "onCallState() : " + state);
        if (state != service.callState) {
            service.tts.stopTts(false);
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                service.handler.post(new CallTask(service, 0));
            }
        }
        service.callState = state;
        service.tts.callState = state;
        EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
        if (state == TelephonyManager.CALL_STATE_RINGING && incomingNumber != null && Application.coreService.isConnected()
                && (info.wearingLeft || info.wearingRight)
                && AppUtils.getBoolean("preference_notification.enable", false) && NotificationUtil.isAppEnabled(NotificationUtil.INCOMING_CALL)) {
            service.handler.post(new TtsTask(service, state, new NotificationMessage(4869, System.currentTimeMillis(),
                    NotificationUtil.INCOMING_CALL, service.context.getString(StringIds.notification_incoming_call), incomingNumber, null), 1));
        }
    }

    /** Holds the audio focus while notifications are read. */
    public static final class TtsHelper {
        private final AudioManager audioManager;
        private final AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> { };
        private boolean holding;

        TtsHelper(Context context) {
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        public synchronized boolean request() {
            if (audioManager == null) {
                return false;
            }
            holding = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            return holding;
        }

        public synchronized void release() {
            if (holding && audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
            holding = false;
        }
    }
}
