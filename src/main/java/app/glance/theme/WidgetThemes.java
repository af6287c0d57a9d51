package app.glance.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.glance.unit.ColorProviderKt;

import app.bluetooth2.WallpaperColorManager;
import app.resources2.ColorIds;
import b4.ThemeHolder;
import widget.update.WidgetSettings;

/**
 * The colours a widget's content is drawn in, from the widget's settings.
 */
public final class WidgetThemes {
    private WidgetThemes() {
    }

    /**
     * The colours of a widget drawn with the given settings (the provider class names the widget
     * kind; all kinds share these colours): dark content on a light look, light content
     * otherwise, and controls that are off drawn faded. The look is light, as in
     * WidgetUtils.isLightTheme, for a white background (color 10), for a background that
     * follows the phone's theme outside night mode, and without a background on a white wallpaper.
     */
    public static ThemeHolder forSettings(Context context, WidgetSettings settings, Class providerClass) {
        boolean light;
        if (settings == null) {
            light = false;
        } else if (settings.background) {
            boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            light = settings.matchPhoneTheme ? !night : settings.color == 10;
        } else {
            light = WallpaperColorManager.isWhiteWallpaper;
        }
        if (light) {
            return new ThemeHolder(ColorProviderKt.ColorProvider(ColorIds.widget_control_text_color_black),
                    ColorProviderKt.ColorProvider(ColorIds.widget_control_text_color_black),
                    ColorProviderKt.ColorProvider(ColorIds.widget_description_option_text_color_opacity_40_black));
        }
        return new ThemeHolder(ColorProviderKt.ColorProvider(ColorIds.widget_control_text_color_white),
                ColorProviderKt.ColorProvider(ColorIds.widget_control_text_color_white),
                ColorProviderKt.ColorProvider(ColorIds.widget_description_option_text_color_opacity_40_white));
    }
}
