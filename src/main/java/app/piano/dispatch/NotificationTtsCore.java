package app.piano.dispatch;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import app.util2.AppUtils;
import java.util.ArrayDeque;
import java.util.Locale;
import logging.AppLog;

/**
 * Reads queued notifications, alarms and incoming calls aloud with the phone's TextToSpeech engine.
 * The engine is created lazily; its init listeners (NotificationTtsInitListener,
 * AlarmOrCallTtsInitListener) seed the language and then call initialize, speakAlarm or speakCall.
 * tts and textToSpeech name the one engine: the alarm and call tasks set textToSpeech directly, and
 * every method here brings the two back together.
 */
public final class NotificationTtsCore {
    public static final String TAG = "Piano_NotificationTTSCore";

    public final Context context;
    public TextToSpeech tts;
    public TextToSpeech textToSpeech;
    /** True from the engine's creation until its init listener has run. */
    public boolean initializing;
    /** True when an engine was created to speak something as soon as it is ready. */
    public boolean initPending;
    public NotificationMessage alarmMessage;
    public NotificationMessage callMessage;
    public int callState;
    public final TextToSpeech.OnInitListener ttsListener;
    public final TextToSpeech.OnInitListener alarmInitListener;
    public final TextToSpeech.OnInitListener callInitListener;
    private final ArrayDeque<NotificationMessage> queue = new ArrayDeque<>();
    /** Each reading's end reads the next queued message. */
    private final UtteranceProgressListener progressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            speakNext();
        }

        @Override
        public void onError(String utteranceId) {
            speakNext();
        }
    };
    private boolean speaking;
    private int utteranceCount;

    public NotificationTtsCore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.ttsListener = new NotificationTtsInitListener(this, true);
        this.alarmInitListener = new AlarmOrCallTtsInitListener(this, 0);
        this.callInitListener = new AlarmOrCallTtsInitListener(this, 1);
    }

    /** The engine in use, whichever of the two fields was set last. */
    private TextToSpeech engine() {
        if (textToSpeech == null) {
            textToSpeech = tts;
        }
        tts = textToSpeech;
        return textToSpeech;
    }

    public final synchronized void enqueue(NotificationMessage message) {
        message.logMessage();
        queue.add(message);
    }

    public final synchronized int pendingCount() {
        return queue.size();
    }

    public final int queueSize() {
        return pendingCount();
    }

    /** Creates a new engine; speakWhenReady asks the listener's owner to read the queue once ready. */
    public final void initTts(TextToSpeech.OnInitListener listener, boolean speakWhenReady) {
        AppLog.log(TAG, "initTts()");
        initializing = true;
        initPending = speakWhenReady;
        textToSpeech = new TextToSpeech(context, listener);
        tts = textToSpeech;
    }

    /** Called once the engine is up: sets the saved language and reads the queue if asked to. */
    public final void initialize(boolean speakNow) {
        TextToSpeech engine = engine();
        if (engine == null) {
            return;
        }
        applyLanguage(engine);
        engine.setOnUtteranceProgressListener(progressListener);
        boolean pending = initPending;
        initPending = false;
        if (speakNow || pending) {
            speakNext();
        }
    }

    private void applyLanguage(TextToSpeech engine) {
        String language = AppUtils.getString("preference_notification.language", null);
        if (language != null) {
            int result = engine.setLanguage(new Locale(language));
            AppLog.log(TAG, "setLanguage(" + language + ") = " + result);
        }
    }

    /** Starts reading the queue, creating the engine first when there is none. */
    public final void speak(Context context, boolean flag) {
        TextToSpeech engine = engine();
        if (engine == null || engine.getVoices() == null) {
            if (!initializing) {
                if (engine != null) {
                    engine.shutdown();
                }
                initTts(new NotificationTtsInitListener(this, flag), true);
            }
            return;
        }
        if (!speaking) {
            speakNext();
        }
    }

    public final void start(Context context, boolean flag) {
        speak(context, flag);
    }

    public final void refresh(Context context, boolean flag) {
        speak(context, flag);
    }

    /** Handler start (TTS_START): reads the next queued message when the engine is ready. */
    public final void startTts(boolean flag) {
        speak(context, flag);
    }

    public final boolean isSpeaking() {
        TextToSpeech engine = engine();
        return speaking || (engine != null && engine.isSpeaking());
    }

    /** Handler stop (TTS_STOP): stops the current reading; clearQueue drops what is still waiting. */
    public final void stopTts(boolean clearQueue) {
        TextToSpeech engine = engine();
        if (clearQueue) {
            synchronized (this) {
                queue.clear();
            }
        }
        speaking = false;
        if (engine != null) {
            engine.stop();
        }
    }

    /** Stops reading and drops the queue; the engine stays for the next reading. */
    public final void stop(boolean shutdown) {
        AppLog.log(TAG, "stop(" + shutdown + ")");
        stopTts(true);
        if (shutdown) {
            shutdownTts();
        }
    }

    /** Stops reading and releases the engine. */
    public final void stop() {
        stop(true);
    }

    public final void shutdownTts() {
        TextToSpeech engine = engine();
        speaking = false;
        if (engine != null) {
            engine.shutdown();
        }
        textToSpeech = null;
        tts = null;
    }

    public final void speakAlarm(NotificationMessage message) {
        AppLog.log(TAG, "speakAlarm()");
        speakNow(message);
    }

    /** Reads the caller only while the phone is still ringing. */
    public final void speakCall(NotificationMessage message) {
        AppLog.log(TAG, "speakCall()");
        if (callState != android.telephony.TelephonyManager.CALL_STATE_RINGING) {
            AppLog.log(TAG, "speakCall(), call state is not ringing");
            return;
        }
        speakNow(message);
    }

    /** Interrupts any reading and speaks message at once; the queue goes on afterwards. */
    private void speakNow(NotificationMessage message) {
        TextToSpeech engine = engine();
        if (engine == null || message == null) {
            return;
        }
        applyLanguage(engine);
        // An engine the alarm and call tasks made has not been through initialize.
        engine.setOnUtteranceProgressListener(progressListener);
        speaking = true;
        engine.speak(textOf(message), TextToSpeech.QUEUE_FLUSH, params(), nextUtteranceId());
    }

    /** Reads the oldest queued message; when the queue is empty, or a call is on, the reading ends. */
    public final void speakNext() {
        NotificationMessage message;
        synchronized (this) {
            // While a call is on the queue waits for its end (CallTask).
            message = callState == android.telephony.TelephonyManager.CALL_STATE_IDLE ? queue.poll() : null;
        }
        TextToSpeech engine = engine();
        if (message == null || engine == null) {
            speaking = false;
            return;
        }
        speaking = true;
        engine.speak(textOf(message), TextToSpeech.QUEUE_ADD, params(), nextUtteranceId());
    }

    private synchronized String nextUtteranceId() {
        utteranceCount++;
        return "piano_tts_" + utteranceCount;
    }

    private static Bundle params() {
        Bundle bundle = new Bundle();
        bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
        return bundle;
    }

    /**
     * The app name (or the text a feature queued under it) followed by the message text, which the
     * notification listener passes in tag (null for summary-type apps).
     */
    static String textOf(NotificationMessage message) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(message.appName)) {
            text.append(message.appName);
        }
        if (!TextUtils.isEmpty(message.tag)) {
            if (text.length() > 0) {
                text.append(". ");
            }
            text.append(message.tag);
        }
        return text.toString();
    }
}
