package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.samsung.accessory.obsato.module.elsanor.server.response.SaJsonErrorResponse;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import piano.FilterReceiver;

/**
 * The app's common helpers: usage analytics (screens, events and setting states, recorded only
 * while the user allows diagnostic reporting), the short codes those records carry, view helpers
 * (dp, enabling a view tree, widths), safe receiver registration, small text/time formats, and
 * the update install's postponement (its kind and time).
 */
public final class CommonUtil {

    static final String TAG = "Piano_CommonUtil";
    static final String SA_TAG = "Piano_SA";
    static final String PREFS = "common_util";
    /** The diagnostic consent, in the last device's preferences where the setup and legal screens read it. */
    static final String KEY_REPORT_DIAGNOSTIC = "preference_setup_wizard.report_diagnostic_info";
    /** The prefix of the app's log tags; the Application sets it at start. */
    public static String logPrefix = "Piano_";

    private CommonUtil() {
    }

    // ---------------------------------------------------------------- network requests

    private static com.android.volley.RequestQueue volleyQueue;

    /**
     * The app's one request queue for the account server's requests (token, user info), made on
     * first use with the application context; null before the app context is set.
     */
    public static synchronized com.android.volley.RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            Context context = AppContext.get();
            if (context == null) {
                return null;
            }
            volleyQueue = com.android.volley.toolbox.Volley.newRequestQueue(context.getApplicationContext());
        }
        return volleyQueue;
    }

    // ---------------------------------------------------------------- analytics

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether the user allows diagnostic (usage) reporting; off until set. */
    public static boolean isReportDiagnosticInfo() {
        return app.util2.AppUtils.getBoolean(KEY_REPORT_DIAGNOSTIC, false);
    }

    public static void setReportDiagnosticInfo2(boolean allowed) {
        app.util2.AppUtils.putBoolean(KEY_REPORT_DIAGNOSTIC, allowed);
        Log.i(SA_TAG, "setReportDiagnosticInfo : " + allowed);
    }

    /** Reads the stored consent at start so the records follow it. */
    public static void setAnalyticsConfiguration(Context context) {
        Log.i(SA_TAG, "setAnalyticsConfiguration : report=" + isReportDiagnosticInfo());
    }

    public static void updateAnalyticsConfig() {
        Log.i(SA_TAG, "updateAnalyticsConfig : report=" + isReportDiagnosticInfo());
    }

    private static void record(String kind, String text) {
        if (isReportDiagnosticInfo()) {
            Log.d(SA_TAG, kind + " " + text);
        }
    }

    /** A screen view. */
    public static void sendPage2(String screenId) {
        record("screen", screenId);
    }

    /** An event on a screen, with an optional detail and value. */
    public static void sendEvent2(String eventId, String screenId, String detail, String value) {
        record("event", eventId + " screen=" + screenId
                + (detail != null ? " detail=" + detail : "")
                + (value != null ? " value=" + value : ""));
    }

    /** An event whose value is a number. */
    public static void sendEventInt(int value, String eventId, String screenId) {
        sendEvent2(eventId, screenId, null, String.valueOf(value));
    }

    /** An event with a detail and no screen. */
    public static void sendEventDetail(String eventId, String detail) {
        sendEvent2(eventId, null, detail, null);
    }

    /** The state of a setting. */
    public static void setStatusInt2(int value, String statusId) {
        record("status", statusId + "=" + value);
    }

    public static void setStatusString2(String statusId, String value) {
        record("status", statusId + "=" + value);
    }

    // ---------------------------------------------------------------- record codes

    /** 0 -> "a", 1 -> "b", ...: the letter code of a mode or option. */
    public static String mapCodeToLetter(int code) {
        return code >= 0 && code < 26 ? String.valueOf((char) ('a' + code)) : String.valueOf(code);
    }

    /** Three switches as "0"/"1" digits, first to third. */
    public static String describeFlags(boolean first, boolean second, boolean third) {
        return (first ? "1" : "0") + (second ? "1" : "0") + (third ? "1" : "0");
    }

    /** The level when on, "0" when off. */
    public static String mapLevelCode(int level, boolean enabled) {
        return enabled ? String.valueOf(level) : "0";
    }

    /** A signed offset: "+2", "0", "-1". */
    public static String formatOffset(int offset) {
        return offset > 0 ? "+" + offset : String.valueOf(offset);
    }

    /**
     * The text that the XPath expression selects in the XML document xml ("" when it selects
     * nothing); throws when xml is not well formed or the expression is invalid.
     */
    public static String evaluateXPath(String xml, String expression) throws javax.xml.xpath.XPathExpressionException {
        return javax.xml.xpath.XPathFactory.newInstance().newXPath()
                .evaluate(expression, new org.xml.sax.InputSource(new java.io.StringReader(xml)));
    }

    /** "key1=value1&key2=value2", in the map's order. */
    public static String mapToString(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /** Records the noise control mode as its letter code. */
    public static void sendStatusCode(int noiseControlState, Object source) {
        setStatusString2("status0009", mapCodeToLetter(noiseControlState));
    }

    // ---------------------------------------------------------------- views

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppContext.get().getResources().getDisplayMetrics());
    }

    /** Enables or disables the view and everything under it. */
    public static void setEnabledTree(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledTree(group.getChildAt(i), enabled);
            }
        }
    }

    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    /** Hides the text views a toolbar holds (its title and subtitle). */
    public static void hideToolbarTextViews(ViewGroup toolbar) {
        if (toolbar == null) {
            return;
        }
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /** The texts of the view's text views, in layout order, joined by ", ". */
    public static String collectText(View view) {
        StringBuilder sb = new StringBuilder();
        collectText(view, sb);
        return sb.toString();
    }

    private static void collectText(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), sb);
            }
        }
    }

    public static boolean isLightTheme(Context context) {
        TypedValue value = new TypedValue();
        if (Build.VERSION.SDK_INT >= 29
                && context.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true)) {
            return value.data != 0;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }

    /** The text with its first letter in upper case. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    // ---------------------------------------------------------------- starts

    /** Opens the screen as a search result does, so it highlights the view named by clickId. */
    public static void startActivityWithLayout(Context context, Class<?> activity, String clickId) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("launch_type_search", true);
        intent.putExtra("click_id", clickId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWebBrowser2(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "startWebBrowser() : " + e);
        }
    }

    // ---------------------------------------------------------------- receivers

    /** Registers the receiver for its own actions; flags as for Context.registerReceiver. */
    public static void registerReceiverSafely(Context context, FilterReceiver receiver, int flags) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                context.registerReceiver(receiver, receiver.buildFilter(), flags);
            } else {
                context.registerReceiver(receiver, receiver.buildFilter());
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "registerReceiver() : " + e);
        }
    }

    /** Unregisters the receiver; one that is not registered is only logged. */
    public static void unregisterReceiverSafely(Context context, android.content.BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (RuntimeException e) {
            Log.w(TAG, "unregisterReceiver() : " + e);
        }
    }

    // ---------------------------------------------------------------- server time, json, strings

    static final String KEY_SERVER_TIME = "server_time";

    /** The server time last saved, or 0. */
    public static long getServerTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_SERVER_TIME, 0L);
    }

    public static void saveServerTime(Context context, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_SERVER_TIME, time).apply();
    }

    /** A response body read as the given type. */
    public static <T> T parseJson(Class<T> type, String body) {
        return new com.google.gson.Gson().fromJson(body, type);
    }

    /**
     * The account server's error body of a failed request, read as JSON; an empty response when
     * the failure has no body (no network, time-out) or the body is not JSON.
     */
    public static SaJsonErrorResponse parseErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        SaJsonErrorResponse parsed = null;
        if (response != null && response.data != null) {
            try {
                parsed = parseJson(SaJsonErrorResponse.class,
                        new String(response.data, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                Log.e(tag(), "parseErrorResponse: " + e.getMessage());
            }
        }
        return parsed != null ? parsed : new SaJsonErrorResponse();
    }

    public static String getLocalizedString(int stringId) {
        return AppContext.get().getString(stringId);
    }

    /**
     * The phone carries one of the North American sales codes (a United States or a Canadian
     * one), for which the update screens ask to download over Wi-Fi.
     */
    public static boolean isAnySalesCode() {
        String salesCode = app.selloff.DeviceUtils.getSalesCode();
        return app.selloff.DeviceUtils.isSalesCode(salesCode) || app.selloff.DeviceUtils.isSalesCodeOther(salesCode);
    }

    /** The device is sold in China (its sales code). */
    public static boolean isChinaSalesCode() {
        return app.selloff.DeviceUtils.isChinaModel();
    }

    /** This class's log tag under the app's prefix. */
    private static String tag() {
        return logPrefix + "CommonUtil";
    }

    public static void logDebugEmpty() {
        Log.d(tag(), "");
    }

    public static void v() {
        Log.v(tag(), "");
    }

    public static void w(String message) {
        Log.w(tag(), String.valueOf(message));
    }

    // ---------------------------------------------------------------- logs and checks

    public static void logException(Throwable throwable) {
        Log.e(tag(), "Exception : " + throwable, throwable);
    }

    public static void logDebug(String message) {
        Log.d(tag(), String.valueOf(message));
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    /** yyyy-MM-dd HH:mm:ss of a time in milliseconds, for log lines. */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    // ---------------------------------------------------------------- update postponement

    static final String KEY_POSTPONE_TYPE = "postpone_type";
    static final String KEY_POSTPONE_TIME = "postpone_time";

    /** Stores why and until when the update install is put off. */
    public static void saveNextAllowedTime(schedule.ScheduleType type, long time) {
        prefs().edit().putString(KEY_POSTPONE_TYPE, type.name()).putLong(KEY_POSTPONE_TIME, time).apply();
        Log.i(TAG, "saveNextAllowedTime() : " + type + " " + formatTimestamp(time));
    }

    /** Why the update install is put off; NONE when it is not (or the stored kind is unknown). */
    public static schedule.ScheduleType getPostponeType() {
        String name = prefs().getString(KEY_POSTPONE_TYPE, schedule.ScheduleType.NONE.name());
        try {
            return schedule.ScheduleType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return schedule.ScheduleType.NONE;
        }
    }

    /** Until when the install is put off, in milliseconds; 0 when it is not. */
    public static long getPostponeTime() {
        return prefs().getLong(KEY_POSTPONE_TIME, 0L);
    }

    public static void resetPostponeType() {
        prefs().edit().remove(KEY_POSTPONE_TYPE).remove(KEY_POSTPONE_TIME).apply();
        Log.i(TAG, "resetPostponeType()");
    }

    /**
     * Copies the downloaded update package (the agent's file 258) to the earbuds, again after a
     * stop: the fumo status goes to 40 (copying) and the update side's FotaManager sends the file;
     * before the core service made one, nothing is sent.
     */
    public static void requestFeedback() {
        com.samsung.accessory.obsato.core.service.FotaManager manager = fota.TorriTixApplication.instance.fotaManager;
        if (manager == null) {
            Log.e(TAG, "requestFeedback() : no FotaManager");
            return;
        }
        app.support.SupportUtils.setFumoStatus(40);
        manager.startFota(fota.dm.FotaStore.getFilePath(258));
    }

    // ---------------------------------------------------------------- update polling

    static final String KEY_POLLING_BASE_URL = "polling_base_url";
    static final String KEY_POLLING_FILE_NAME = "polling_file_name";

    /**
     * Where the update agent polls: the address and file name the server last gave, or the
     * starting ones of a new UpdateSettings before any was saved.
     */
    public static settings.UpdateSettings getPollingInfo() {
        settings.UpdateSettings info = new settings.UpdateSettings();
        SharedPreferences prefs = prefs();
        info.baseUrl = prefs.getString(KEY_POLLING_BASE_URL, info.baseUrl);
        info.fileName = prefs.getString(KEY_POLLING_FILE_NAME, info.fileName);
        return info;
    }

    public static void savePollingInfo(settings.UpdateSettings info) {
        prefs().edit().putString(KEY_POLLING_BASE_URL, info.baseUrl).putString(KEY_POLLING_FILE_NAME, info.fileName).apply();
    }

    // ---------------------------------------------------------------- update screens

    /** The software update screens now open, oldest first. */
    private static final List<WeakReference<Activity>> updateScreens = new ArrayList<>();

    /** An update screen tells of its start here, so that the update flow can close it. */
    public static void addUpdateScreen(Activity screen) {
        synchronized (updateScreens) {
            updateScreens.add(new WeakReference<>(screen));
        }
    }

    /** An update screen tells of its end here. */
    public static void removeUpdateScreen(Activity screen) {
        synchronized (updateScreens) {
            updateScreens.removeIf(ref -> ref.get() == null || ref.get() == screen);
        }
    }

    /** Closes every open software update screen, as when the update flow is left. */
    public static void closeAllScreens() {
        List<Activity> screens = new ArrayList<>();
        synchronized (updateScreens) {
            for (WeakReference<Activity> ref : updateScreens) {
                Activity screen = ref.get();
                if (screen != null) {
                    screens.add(screen);
                }
            }
        }
        Log.d(tag(), "closeAllScreens: " + screens.size());
        for (Activity screen : screens) {
            if (!screen.isFinishing()) {
                screen.finish();
            }
        }
    }

    /** Closes the software update screen opened last, when one is open. */
    public static void closeScreen() {
        Activity last = null;
        synchronized (updateScreens) {
            for (int i = updateScreens.size() - 1; i >= 0 && last == null; i--) {
                last = updateScreens.get(i).get();
            }
        }
        Log.d(tag(), "closeScreen: " + (last != null));
        if (last != null && !last.isFinishing()) {
            last.finish();
        }
    }

    /**
     * A plain widget text drawn by Glance in a template text style (its colour and weight) at the
     * given size in sp, at most maxLines lines (CardText.drawText). Bit 2 of defaults leaves the
     * modifier at its default.
     */
    public static void text(String text, androidx.glance.GlanceModifier modifier, app.text.TextStyle style, int maxLines, float size, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.glance.template.CardText.drawText(text, (defaults & 2) != 0 ? androidx.glance.GlanceModifier.Companion : modifier, style, maxLines, size, composer, 0);
    }

    /** The same text given as a string resource, in the widget's language. */
    public static void drawText(int textId, androidx.glance.GlanceModifier modifier, app.text.TextStyle style, int maxLines, float size, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Context context = composer.consume(androidx.glance.CompositionLocalsKt.getLocalContext());
        text(context.getString(textId), modifier, style, maxLines, size, composer, changed, defaults);
    }

    /**
     * A widget image as an ImageView where Compose draws the widget (WidgetImages.image). Bits 2,
     * 4 and 8 of defaults leave the modifier, the colour filter (none) and clip (off) at their defaults.
     */
    public static void image(app.glance.template.ImageWidget image, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.ColorFilter colorFilter, boolean clip, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ui.widgets.WidgetImages.image(image, (defaults & 2) != 0 ? androidx.compose.ui.Modifier.Companion : modifier, (defaults & 4) != 0 ? null : colorFilter, (defaults & 8) == 0 && clip, composer, 0);
    }

    /** A widget image drawn by Glance at a size in dp, shown or its place kept (WidgetImages.overlay). */
    public static void overlay(app.glance.template.ImageWidget image, float width, float height, boolean visible, androidx.compose.runtime.Composer composer, int changed) {
        ui.widgets.WidgetImages.overlay(image, width, height, visible, composer, 0);
    }

    /** Sets an image's view to its picture, description and colour (WidgetImages.bind). */
    public static void updateImageView(android.widget.ImageView view, android.graphics.drawable.Drawable drawable, String description, androidx.compose.ui.graphics.ColorFilter colorFilter, Integer tint, boolean clip) {
        ui.widgets.WidgetImages.bind(view, drawable, description, colorFilter, tint, clip);
    }
}
