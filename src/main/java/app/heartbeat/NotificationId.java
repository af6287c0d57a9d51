package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The heartbeat store of HeartBeatController (Firebase's heartbeat storage): in one preferences
 * file, each user agent's set of UTC days with a heartbeat, the day last stored and the day the
 * usage was last recorded.
 */
public final class NotificationId {
    private static final String LAST_STORED = "last-used-date";
    private static final String GLOBAL = "fire-global";
    public final SharedPreferences preferences;

    public NotificationId(Context context, String storageKey) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + storageKey, 0);
    }

    public final synchronized String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** True once a UTC day: the first call of a day keeps its time and answers true. */
    public final synchronized boolean shouldRecordUsage(long millis) {
        if (preferences.contains(GLOBAL) && formatDate(preferences.getLong(GLOBAL, -1L)).equals(formatDate(millis))) {
            return false;
        }
        preferences.edit().putLong(GLOBAL, millis).commit();
        return true;
    }

    /** Takes the day off the user agent that holds it: the recorded usage stands for that day. */
    public final synchronized void storeDate(String date) {
        String userAgent = userAgentOf(date);
        if (userAgent == null) {
            return;
        }
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.remove(date);
        if (dates.isEmpty()) {
            preferences.edit().remove(userAgent).commit();
        } else {
            preferences.edit().putStringSet(userAgent, dates).commit();
        }
    }

    /** Adds the day to the user agent's days, once a day: a later agent of that day takes it over. */
    public final synchronized void storeHeartBeat(String userAgent, long millis) {
        String date = formatDate(millis);
        if (preferences.getString(LAST_STORED, "").equals(date)) {
            String stored = userAgentOf(date);
            if (stored == null || stored.equals(userAgent)) {
                return;
            }
            storeDate(date);
        }
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.add(date);
        preferences.edit().putStringSet(userAgent, dates).putString(LAST_STORED, date).commit();
    }

    /** Each user agent with its days before today. */
    public final synchronized ArrayList getAllHeartBeats() {
        ArrayList<HeartBeatResult> results = new ArrayList<>();
        String today = formatDate(System.currentTimeMillis());
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Set<String> dates = new HashSet<>((Set<String>) entry.getValue());
                dates.remove(today);
                if (!dates.isEmpty()) {
                    results.add(new HeartBeatResult(entry.getKey(), new ArrayList<>(dates)));
                }
            }
        }
        return results;
    }

    /** Drops every day but today's, which stays with its user agent. */
    public final synchronized void clearHeartBeats() {
        SharedPreferences.Editor editor = preferences.edit();
        String today = formatDate(System.currentTimeMillis());
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                if (((Set) entry.getValue()).contains(today)) {
                    Set<String> dates = new HashSet<>();
                    dates.add(today);
                    editor.putStringSet(entry.getKey(), dates);
                } else {
                    editor.remove(entry.getKey());
                }
            }
        }
        editor.commit();
    }

    private String userAgentOf(String date) {
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(date)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
