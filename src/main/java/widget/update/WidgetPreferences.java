/*
 * Stores per-widget appearance settings in the preference_widget SharedPreferences file, with one
 * key per field scoped by the provider's simple class name and the widget id. loadSettings reads
 * each field with a default, upgrades values saved before API 35 when running above API 34, and
 * then writes the result back through saveSettings, so every load also writes. saveSettings puts
 * its fields into one editor and applies them asynchronously.
 */
package widget.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import common.LogUtil;


import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetPreferences {
    public final Context context;
    public final String widgetName;

    public WidgetPreferences(Context context, Class<?> cls) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(cls, "widgetProviderClass");
        this.context = context;
        // Only the simple class name goes into keys, so providers in different packages that share
        // a simple name would read and write the same keys.
        this.widgetName = cls.getSimpleName();
    }

    /**
     * Appends a dot, the provider's simple name, another dot and the widget id to what builderWith
     * returns for the base name; for widget id 7 of FaceWidgetProvider, the key ends in
     * "FaceWidgetProvider.7".
     */
    public final String buildKey(int widgetId, String str) {
        return LogUtil.builderWith(str, ".").append(this.widgetName).append(".").append(widgetId).toString();
    }

    public final WidgetSettings loadSettings(int widgetId) {
        int defaultAlpha;
        Context context = this.context;
        WidgetSettings widgetSettings = new WidgetSettings();
        // Mode 4 is MODE_MULTI_PROCESS, so the file is reloaded to pick up writes from other
        // processes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("preference_widget", 4);
        widgetSettings.widgetId = sharedPreferences.getInt(buildKey(widgetId, "preference_widget.widget_id"), 0);
        // The default alpha applies only when no alpha is stored: 75 above API 34, otherwise 100.
        if (Build.VERSION.SDK_INT > 34) {
            defaultAlpha = 75;
        } else {
            defaultAlpha = 100;
        }
        widgetSettings.alpha = sharedPreferences.getInt(buildKey(widgetId, "preference_widget.widget_style_alpha"), defaultAlpha);
        widgetSettings.color = sharedPreferences.getInt(buildKey(widgetId, "preference_widget.widget_style_color"), 10);
        widgetSettings.darkMode = sharedPreferences.getBoolean(buildKey(widgetId, "preference_widget.widget_style_dark_mode"), true);
        widgetSettings.matchPhoneTheme = sharedPreferences.getBoolean(buildKey(widgetId, "preference_widget.theme_mode_match_phone"), true);
        widgetSettings.versionSdk = sharedPreferences.getInt(buildKey(widgetId, "preference_widget.widget_version_sdk"), 0);
        WidgetSize.Companion audioCalibrator = WidgetSize.Companion;
        String string = sharedPreferences.getString(buildKey(widgetId, "preference_widget.widget_type"), "NONE");
        audioCalibrator.getClass();
        Map map = WidgetSize.BY_NAME;
        // getString returns null only if null was stored; it then falls back to the lowercase form
        // of "NONE".
        if (string == null) {
            Locale locale = Locale.getDefault();
            string = "NONE".toLowerCase(locale);
        }
        WidgetSize widgetSize = (WidgetSize) map.get(string);
        // Any type name that BY_NAME does not contain resolves to WidgetSize.NONE, so widgetType
        // is never null.
        if (widgetSize == null) {
            widgetSize = WidgetSize.NONE;
        }
        widgetSettings.widgetType = widgetSize;
        widgetSettings.shape = sharedPreferences.getInt(buildKey(widgetId, "preference_widget.widget_shape"), 0);
        widgetSettings.background = sharedPreferences.getBoolean(buildKey(widgetId, "preference_widget.widget_background"), true);
        // Settings saved before SDK 35 are migrated to the newer alpha steps and theme options
        if (Build.VERSION.SDK_INT > 34 && widgetSettings.versionSdk < 35) {
            int alpha = widgetSettings.alpha;
            // Snaps alpha to three steps: below 50 becomes 50, 50 to 99 becomes 75, and 100 or
            // more becomes 100. For example, a stored 60 becomes 75. A stored 0 also turns the
            // background off before the value is raised to 50.
            if (alpha < 50) {
                if (alpha == 0) {
                    widgetSettings.background = false;
                }
                widgetSettings.alpha = 50;
            } else if (alpha < 100) {
                widgetSettings.alpha = 75;
            } else {
                widgetSettings.alpha = 100;
            }
            int color = widgetSettings.color;
            // Color 20, or color 10 with dark mode off, stops following the phone theme and forces
            // dark mode on.
            if (color == 20 || (!widgetSettings.darkMode && color == 10)) {
                widgetSettings.matchPhoneTheme = false;
                widgetSettings.darkMode = true;
            }
            // Recording the current SDK level means the next load sees versionSdk of at least 35
            // and skips this block.
            widgetSettings.versionSdk = Build.VERSION.SDK_INT;
        }
        // Writing back here makes the migrated values persist, so the upgrade is applied only once
        // per widget.
        saveSettings(widgetId, widgetSettings);
        return widgetSettings;
    }

    public final void saveSettings(int widgetId, WidgetSettings widgetSettings) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("preference_widget", 4).edit();
        // Stores the widgetId argument, not the settings object's own widgetId field.
        editor.putInt(buildKey(widgetId, "preference_widget.widget_id"), widgetId);
        String alphaKey = buildKey(widgetId, "preference_widget.widget_style_alpha");
        // The id is already put by this point, but nothing is written until apply, so a null
        // settings object leaves the file unchanged.
        if (widgetSettings == null) {
            throw new NullPointerException();
        }
        editor.putInt(alphaKey, widgetSettings.alpha);
        editor.putInt(buildKey(widgetId, "preference_widget.widget_style_color"), widgetSettings.color);
        editor.putBoolean(buildKey(widgetId, "preference_widget.widget_style_dark_mode"), widgetSettings.darkMode);
        editor.putBoolean(buildKey(widgetId, "preference_widget.theme_mode_match_phone"), widgetSettings.matchPhoneTheme);
        editor.putInt(buildKey(widgetId, "preference_widget.widget_version_sdk"), widgetSettings.versionSdk);
        editor.putInt(buildKey(widgetId, "preference_widget.widget_shape"), widgetSettings.shape);
        editor.putBoolean(buildKey(widgetId, "preference_widget.widget_background"), widgetSettings.background);
        editor.apply();
    }
}
