package sa;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceThemeKt;
import androidx.glance.color.ColorProviders;

import kotlin.jvm.functions.Function2;

/**
 * Glance's GlanceTheme for callers that hold the composer themselves: content runs with colors
 * as the theme's colors.
 */
public final class a_2 {
    private a_2() {
    }

    public static void g(ColorProviders colors, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        GlanceThemeKt.GlanceTheme(colors, (Function2) content, composer, changed, defaults);
    }
}
